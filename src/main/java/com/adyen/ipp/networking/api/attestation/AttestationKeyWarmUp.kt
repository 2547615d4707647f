package com.adyen.ipp.networking.api.attestation

/**
 * Suspending; callers can run it in a coroutine before they attest any requests.
 */
public interface AttestationKeyWarmUp {
    /**
     * Prepares the attestation key so that it is ready for use when attesting requests.
     */
    public suspend fun warmUp()
}
