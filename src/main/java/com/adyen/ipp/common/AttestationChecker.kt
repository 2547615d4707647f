/*
 * Turns the attestation state and threats from AttestationStateHandler into the diagnosis's
 * AttestationStatusResponse. check narrows the online flag by connectivity, requests attestation
 * with it, maps the state to a status, logs it, and returns the response with the flag actually
 * used.
 */
package com.adyen.ipp.common

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.maa.api.AttestationStateHandler
import com.adyen.ipp.networking.api.ConnectivityStateHandler

/**
 * Checks attestation for the diagnosis: online only when the host asked for it and the backend
 * is reachable. Each threat found becomes an issue to resolve.
 */
class AttestationChecker(
    private val attestationStateHandler: AttestationStateHandler,
    private val connectivityStateHandler: ConnectivityStateHandler,
    private val logger: Logger,
) : SyncMarker, AttestationHolder {

    override suspend fun check(online: Boolean): Pair<AttestationStatusResponse, Boolean> {
        // Any connectivity state other than Connected makes the request offline, even when online
        // is true.
        val isOnline = online &&
            connectivityStateHandler.state.value == ConnectivityStateHandler.ConnectionState.Connected
        val (state, threats) = attestationStateHandler.requestAttestation(isOnline)
        // NotReady with a null reason is PENDING; with any reason it is FAILED.
        val status = when (state) {
            is AttestationStateHandler.AttestationState.Ready -> AttestationStatus.ATTESTED
            is AttestationStateHandler.AttestationState.NotReady ->
                if (state.reason == null) AttestationStatus.PENDING else AttestationStatus.FAILED
        }
        logger.d(LOG_TAG, "Attestation `$status` with ${threats.size} threat(s), online: $isOnline.")
        // With no threats, takeIf leaves both issue fields null; otherwise all() is true only if
        // every threat has alertUser set, so one threat without it makes selfResolvableIssues
        // false.
        val response = AttestationStatusResponse(
            status = status,
            selfResolvableIssues = threats.takeIf { it.isNotEmpty() }?.all { it.alertUser },
            resolvableIssues = threats.takeIf { it.isNotEmpty() }?.map { ResolvableIssue(it.name, it.summary) },
        )
        // The flag returned is isOnline, so a caller can tell that an online request ran offline.
        return response to isOnline
    }

    private companion object {
        const val LOG_TAG = "AttestationChecker"
    }
}
