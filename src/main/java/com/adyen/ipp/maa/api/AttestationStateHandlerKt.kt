@file:JvmName("AttestationStateHandlerKt")

package com.adyen.ipp.maa.api

import com.adyen.ipp.maa.api.model.AttestationTokenWrapper
import com.adyen.ipp.maa.api.model.MonitoringError
import com.adyen.ipp.maa.api.model.isActive
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.timeout

/**
 * Observes [AttestationStateHandler.state] until [AttestationStateHandler.AttestationState.Ready]
 * emits a token that [isActive] considers non-expired.
 *
 * If the token is expired or the observation times out, triggers a force refresh
 * and uses the refreshed state if it holds an active token.
 *
 * @return the active token wrapper, or [MonitoringError.InvalidAttestationTokenError] if none was obtained
 */
suspend fun AttestationStateHandler.fetchToken(
    offline: Boolean = false,
    timeout: Duration = defaultTimeout
): Result<AttestationTokenWrapper, MonitoringError> =
    state
        .filterIsInstance<AttestationStateHandler.AttestationState.Ready>()
        .timeout(timeout)
        .onEach { ready ->
            require(ready.tokenWrapper.isActive)
        }
        // On timeout or an inactive token: force-refresh and emit the refreshed state if its token is active
        .catch {
            // Reached when no Ready state arrives within the timeout, or when the first Ready
            // token is inactive; later Ready states are not awaited. The threat set is ignored.
            val (refreshed, _) = requestAttestation(!offline)
            // Otherwise nothing is emitted, so firstOrNull yields null and the call returns
            // InvalidAttestationTokenError.
            if (refreshed is AttestationStateHandler.AttestationState.Ready
                && refreshed.tokenWrapper.isActive
            ) emit(refreshed)
        }
        .map { it.tokenWrapper }
        .firstOrNull()?.let {
            // firstOrNull takes one token and then stops collecting the state flow.
            Ok(it)
        } ?: Err(MonitoringError.InvalidAttestationTokenError())

/**
 * Returns the current attestation token's [AttestationTokenWrapper.token] from the handler's current In-Memory state,
 * or null if no token is available.
 */
fun AttestationStateHandler.rawTokenOrNull(): String? = tokenWrapperOrNull()?.token

/**
 * Returns the current attestation token wrapper from the handler's current In-Memory state,
 * or null if no token is available.
 */
fun AttestationStateHandler.tokenWrapperOrNull(): AttestationTokenWrapper? {
    // Reads the current value without suspending, so this never waits for a token.
    return when (val state = this.state.value) {
        is AttestationStateHandler.AttestationState.Ready -> state.tokenWrapper
        is AttestationStateHandler.AttestationState.NotReady -> null
    }
}

/**
 * Ten seconds: how long fetchToken waits for a Ready state before forcing a refresh.
 */
internal val defaultTimeout: Duration = 10.toDuration(DurationUnit.SECONDS)
