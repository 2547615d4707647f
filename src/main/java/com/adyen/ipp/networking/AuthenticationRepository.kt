package com.adyen.ipp.networking

import com.adyen.ipp.core.api.sensitivedata.SensitiveDataHolder
import com.adyen.ipp.networking.api.authentication.domain.AuthenticationState
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the SDK's authentication (session token, its state); the use cases of
 * api/authentication/domain/usecase act through it. Its data is sensitive: clearData wipes it.
 */
interface AuthenticationRepository : SensitiveDataHolder {
    /** The current authentication state. */
    val state: StateFlow<AuthenticationState>

    /** Replaces the current state. */
    suspend fun updateState(state: AuthenticationState)
}
