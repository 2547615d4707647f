@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import com.adyen.ipp.core.api.android.app.AppForegroundHandler
import com.adyen.ipp.networking.api.ConnectivityStateHandler
import com.adyen.ipp.networking.api.authentication.domain.AuthenticationState

class ForegroundAuthCheck :
    suspend (
        AppForegroundHandler.LifecycleState,
        ConnectivityStateHandler.ConnectionState,
        AuthenticationState,
    ) -> Boolean {
    /**
     * True only if all three hold. Example: Foreground, any connection state but Disconnected, and
     * authentication not yet Received gives false; && stops at the first false state.
     */
    override suspend fun invoke(
        lifecycleState: AppForegroundHandler.LifecycleState,
        connectionState: ConnectivityStateHandler.ConnectionState,
        authenticationState: AuthenticationState,
    ): Boolean =
        (lifecycleState is AppForegroundHandler.LifecycleState.Foreground) &&
                (connectionState !is ConnectivityStateHandler.ConnectionState.Disconnected) &&
                (authenticationState is AuthenticationState.Received)
}
