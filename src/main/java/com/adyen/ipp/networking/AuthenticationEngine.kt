/*
 * Holds the authentication state as a StateFlow that starts at NotRequested. updateState writes it
 * under a mutex, and clearData resets it by writing NotRequested through that same path.
 */
package com.adyen.ipp.networking

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.authentication.domain.AuthenticationState
import com.adyen.ipp.networking.api.authentication.local.SdkInfoProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The authentication repository: keeps the authentication state behind a mutex. It is also the
 * request interceptor of RequestAuthenticationAction (one instance, see AuthenticationContainer).
 */
class AuthenticationEngine(
    val scope: CoroutineScope,
    val config: AuthenticationConfig,
    val eventListener: EventListener,
    val interactor: AuthenticationInteractor,
    val sdkInfoProvider: SdkInfoProvider,
    val androidKeyManager: AndroidKeyManager,
    val logger: Logger,
) : AuthenticationRepository, RequestInterceptor {

    /**
     * Serializes writes to the state; readers of state take no lock and see the latest value
     * written.
     */
    val mutex = Mutex()

    private val mutableState = MutableStateFlow<AuthenticationState>(AuthenticationState.NotRequested)

    override val state: StateFlow<AuthenticationState> get() = mutableState

    override suspend fun updateState(state: AuthenticationState) {
        mutex.withLock { mutableState.value = state }
    }

    /**
     * Wiping the sensitive data means going back to NotRequested, so a reader that needs a
     * Received state, such as the data use case, then gets Err.
     */
    override suspend fun clearData() {
        updateState(AuthenticationState.NotRequested)
    }
}
