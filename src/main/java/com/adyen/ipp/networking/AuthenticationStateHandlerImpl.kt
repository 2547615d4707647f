/*
 * Exposes the repository's authentication state as a read-only flow.
 */
package com.adyen.ipp.networking

import com.adyen.ipp.networking.api.authentication.AuthenticationStateHandler
import com.adyen.ipp.networking.api.authentication.domain.AuthenticationState
import kotlinx.coroutines.flow.StateFlow

/**
 * Shows the repository's authentication state, read-only.
 */
class AuthenticationStateHandlerImpl(
    private val repository: AuthenticationRepository,
) : AuthenticationStateHandler {
    /**
     * A getter, so each read forwards to the repository's flow rather than to a snapshot taken at
     * construction.
     */
    override val state: StateFlow<AuthenticationState> get() = repository.state
}
