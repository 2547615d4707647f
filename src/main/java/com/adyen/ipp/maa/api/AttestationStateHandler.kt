package com.adyen.ipp.maa.api

import com.adyen.ipp.maa.api.model.AdyenThreat
import com.adyen.ipp.maa.api.model.AttestationTokenWrapper
import com.adyen.ipp.maa.api.model.MonitoringError
import com.adyen.ipp.core.api.sensitivedata.SensitiveDataHolder
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.StateFlow

/**
 * Handle attestation state and token refresh.
 */
interface AttestationStateHandler : SensitiveDataHolder {
    /**
     * Observable state of the attestation token.
     *
     *
     * A [AttestationState.NotReady] state with non-null reason means the lock is in error and will not be unlocked without user intervention.
     * A [AttestationState.NotReady] state with null reason means the lock is being observed but the token is (temporarily) not available.
     * A [AttestationState.Ready] state means the lock is in ready state and contains a valid token.
     */
    val state: StateFlow<AttestationState>

    /**
     * Forces a state check,
     *
     * The method suspends until the new state is determined, meaning, all registered listeners are invoked.
     *
     * @return [AttestationState]
     */
    suspend fun requestAttestation(online: Boolean): Pair<AttestationState, Set<AdyenThreat>>

    /**
     * Explicitly suspends until the internal token is refreshed and returns the new lease.
     *
     * If the internal token reference changed since [rejectedLease] was acquired,
     * this returns the already-refreshed lease (piggyback — skips the expensive check).
     * If the token has not changed, it waits for [requestAttestation] + timeout,
     * similar to [fetchToken].
     *
     * Will not refresh at all when the pipeline state is in error, such as
     * [com.adyen.ipp.maa.api.model.MonitoringError.ExpiredAttestationTokenError]
     *
     * @param rejectedLease the lease whose token was rejected by the remote service
     * @return the current (possibly refreshed) lease, or a [MonitoringError] if no valid token could be obtained
     */
    suspend fun refreshToken(
        rejectedLease: AttestationTokenLease
    ): Result<AttestationTokenLease, MonitoringError>

    /**
     * Acquires a fresh token and a lease.
     *
     * Suspends until the first [AttestationState.Ready] state before returning the token.
     *
     * @return the lease, or a [MonitoringError] if the pipeline is in error state or token fetching failed
     */
    suspend fun acquireToken(offline: Boolean): Result<AttestationTokenLease, MonitoringError>

    /**
     * Closes the "door" for all [AttestationTokenLease]s that were generated.
     *
     * **Warning:** your token WILL become null in the current implementation
     */
    override suspend fun clearData()

    /**
     * State result of the [AttestationStateHandler].
     */
    sealed interface AttestationState {
        /**
         * Lock has been unlocked.
         */
        data class Ready(val tokenWrapper: AttestationTokenWrapper) : AttestationState

        /**
         * Lock hasn't been unlocked yet.
         * If a [reason] is present, see [MonitoringError] for more details.
         */
        data class NotReady(val reason: MonitoringError? = null) : AttestationState
    }
}
