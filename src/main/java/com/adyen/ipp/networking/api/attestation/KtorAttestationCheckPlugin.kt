/*
 * Declares a Ktor client plugin, configured by an empty object, that yields an
 * AttestationCheckInterceptor.
 */
package com.adyen.ipp.networking.api.attestation

import io.ktor.client.plugins.HttpClientPlugin

internal interface KtorAttestationCheckPlugin :
    HttpClientPlugin<KtorAttestationCheckPlugin.Configuration, AttestationCheckInterceptor> {
    object Configuration
}
