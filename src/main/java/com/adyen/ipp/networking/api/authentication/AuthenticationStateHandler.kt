package com.adyen.ipp.networking.api.authentication

import com.adyen.ipp.networking.api.authentication.domain.AuthenticationState
import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes a read-only StateFlow, so consumers can observe the state but cannot set it.
 */
interface AuthenticationStateHandler {
    /**
     * A [StateFlow] of [AuthenticationState] that represents the current state of the authentication flow.
     *
     * Callers can collect this to observe all state changes.
     */
    public val state: StateFlow<AuthenticationState>
}
