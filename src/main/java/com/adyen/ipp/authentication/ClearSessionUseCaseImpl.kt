/*
 * Wipes the session state held by six separate collaborators: authentication, configuration,
 * attestation state, secure channel, device mutual-auth certificate info and transaction status.
 * Each store is cleared in its own child job inside a supervisorScope. A single shared exception
 * handler logs any job's failure under CLEAR_SESSION_TAG.
 */
package com.adyen.ipp.authentication

import com.adyen.ipp.api.internal.configuration.ConfigurationHandler
import com.adyen.ipp.api.internal.payment.usecase.ClearTransactionStatusUseCase
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.maa.api.AttestationStateHandler
import com.adyen.ipp.networking.api.authentication.domain.usecase.ClearAuthenticationUseCase
import com.adyen.ipp.networking.api.authentication.scrp.MutualAuthCertificateInfoRepository
import com.adyen.ipp.networking.api.channel.SecureChannelRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class ClearSessionUseCaseImpl(
    private val clearAuthenticationUseCase: ClearAuthenticationUseCase,
    private val configurationHandler: ConfigurationHandler,
    private val attestationStateHandler: AttestationStateHandler,
    private val secureChannelRepository: SecureChannelRepository,
    private val deviceMutualAuthCertificateInfoRepository: MutualAuthCertificateInfoRepository,
    private val clearTransactionStatusUseCase: ClearTransactionStatusUseCase,
    private val logger: Logger,
) : ClearSessionUseCase {
    /**
     * Each launch is given this handler because, under supervisorScope, a child's uncaught
     * exception goes to the child's own handler. Without it, the exception would fall through to
     * the enclosing context's handler or the thread default.
     */
    private val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            logger.e(CLEAR_SESSION_TAG, "Failed to clear session data", exception)
        }
    }

    /**
     * Suspends until all six jobs have finished. The jobs may run in any order, and their failures
     * are logged but not rethrown to the caller.
     */
    override suspend fun clearSession() {
        // Each store is cleared in its own child job; a failure is logged and does not cancel the others.
        supervisorScope {
            launch(handler) { clearAuthenticationUseCase() }
            launch(handler) { configurationHandler.clear() }
            launch(handler) { attestationStateHandler.clearData() }
            launch(handler) { secureChannelRepository.clearData() }
            launch(handler) { deviceMutualAuthCertificateInfoRepository.clearData() }
            launch(handler) { clearTransactionStatusUseCase() }
        }
    }
}
