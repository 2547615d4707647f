/*
 * Declares a response type that exposes only an attestation token string.
 */
package com.adyen.ipp.networking.api.attestation

internal interface AttestationResponse {
    val attestationToken: String
}
