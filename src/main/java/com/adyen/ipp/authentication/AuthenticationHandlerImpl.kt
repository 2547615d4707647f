/*
 * startHandling launches one coroutine in the given scope that collects authentication states, and
 * each Requested state runs requestAuthentication. That method binds the client only if it is
 * disconnected, runs the token request inside an active connection, and forwards the mapped result
 * to the use case. A bind failure or a connection timeout is reported instead as
 * AuthServiceNotBound. stopHandling cancels that coroutine and unbinds, with both methods
 * synchronized around the shared handlingJob.
 */
package com.adyen.ipp.authentication

import android.content.Context
import android.content.Intent
import com.adyen.ipp.core.api.android.ipc.BindingContract
import com.adyen.ipp.core.api.android.ipc.withActiveConnection
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.api.i
import com.adyen.ipp.networking.api.authentication.AuthenticationStateHandler
import com.adyen.ipp.networking.api.authentication.domain.AuthenticationState
import com.adyen.ipp.networking.api.authentication.domain.usecase.HandleAuthenticationResultUseCase
import com.adyen.ipp.networking.api.model.AuthenticationError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch

/**
 * Handles authentication requests by binding to the Authentication service, requesting
 * authentication with the token of each request and passing the encoded SDK data of the
 * result to [HandleAuthenticationResultUseCase].
 */
internal class AuthenticationHandlerImpl(
    private val coroutineScope: CoroutineScope,
    private val authenticationStateHandler: AuthenticationStateHandler,
    private val handleAuthenticationResultUseCase: HandleAuthenticationResultUseCase,
    private val logger: Logger,
    private val authServiceClient: MerchantAuthenticationClientContract = MerchantAuthenticationClient()
) : AuthenticationHandler {

    /**
     * Null means not handling; it is set and cleared only inside the synchronized start and stop
     * methods.
     */
    private var handlingJob: Job? = null

    private suspend fun requestAuthentication(
        context: Context,
        authServiceIntent: Intent,
        request: AuthenticationState.Requested
    ) {
        logger.i(TAG, "Received a request for authentication.")

        // Shared by the bind-failure and timeout paths so both report the same AuthServiceNotBound
        // error.
        val sendAuthError: suspend () -> Unit = {
            handleAuthenticationResultUseCase(
                Err(AuthenticationError.AuthServiceNotBound())
            )
        }

        // Any state other than Disconnected skips binding and leaves the wait to
        // withActiveConnection.
        if (authServiceClient.state.value == BindingContract.BindingState.Disconnected) {
            if (authServiceClient.bind(context, authServiceIntent)) {
                logger.i(TAG, "Connected to the service.")
            } else {
                // Reports the failure to the use case, then returns without attempting the
                // request.
                sendAuthError()
                logger.e(TAG, "Cannot connect to the service.")
                return
            }
        } else {
            logger.i(TAG, "Already connected or connecting to the service.")
        }

        // A TimeoutCancellationException raised here is turned into the same not-bound error
        // rather than propagating into the collecting coroutine.
        try {
            authServiceClient.withActiveConnection {
                // This resolves to the client's one-argument requestAuthentication with the token,
                // not to this class's three-argument method.
                val result = requestAuthentication(request.token)
                logger.i(TAG, "Authentication result received: $result.")

                // map leaves an Err unchanged and replaces an Ok value with its encodedSdkData.
                handleAuthenticationResultUseCase(
                    result.map { it.encodedSdkData }
                )
            }
        } catch (e: TimeoutCancellationException) {
            sendAuthError()
            logger.e(TAG, "Couldn't bind to the service in time.", e)
        }
    }

    @Synchronized
    override fun startHandling(context: Context, authServiceIntent: Intent) = with(coroutineScope) {
        // A second call while a job exists does nothing, and its context and intent are ignored.
        if (handlingJob == null) {
            logger.i(TAG, "Authentication handler started.")

            handlingJob = launch {
                // Requests are handled inside collect, so the next state is processed only after
                // the current request finishes.
                authenticationStateHandler.state.collect { state ->
                    if (state is AuthenticationState.Requested) {
                        requestAuthentication(context, authServiceIntent, state)
                    }
                }
            }
        }
    }

    @Synchronized
    override fun stopHandling(context: Context) {
        // Calling stop without an active job does nothing, and the client is not unbound.
        if (handlingJob != null) {
            logger.i(TAG, "Authentication handler stopped.")

            handlingJob?.cancel()
            handlingJob = null

            // Unbinding happens after the job is cancelled, using the context of this call.
            authServiceClient.unbind(context)
        }
    }
}
