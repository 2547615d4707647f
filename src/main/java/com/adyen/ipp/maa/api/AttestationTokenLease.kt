package com.adyen.ipp.maa.api

import com.adyen.ipp.maa.api.model.MonitoringError
import com.github.michaelbull.result.Result

/**
 * A leased, epoch-scoped handle for tokens bound to an AttestationStateHandler.
 */
interface AttestationTokenLease {
    /**
     * Grants access to the raw attestation token string.
     *
     * If the lease has lost its epoch (i.e no fresh token available), the returned [Result] wraps an [InvalidAttestationTokenError]
     *
     * @param action the block that receives the raw token. Must not leak references beyond its scope.
     * @return the block's return value, or an error if the lease has expired or is no longer active
     */
    suspend fun <T> withToken(action: suspend (attestationToken: String) -> T): Result<T, MonitoringError>
}
