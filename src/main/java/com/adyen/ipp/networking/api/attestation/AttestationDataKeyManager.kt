/*
 * Declares a single suspending operation that regenerates a key and returns nothing.
 */
package com.adyen.ipp.networking.api.attestation

internal interface AttestationDataKeyManager {
    suspend fun regenerateAttestationDataKey()
}
