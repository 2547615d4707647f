/*
 * Serves the remote calls of the in-person payments interface by passing each one to an injected
 * use case, manager or handler. Most methods wrap their work in the result library's runCatching,
 * so failures come back as Err values, and they rethrow CancellationException so coroutine
 * cancellation still propagates. Creating a payment interface picks a factory by interface type
 * and turns a missing optional module into an IllegalStateException. Connect marks the merchant
 * process as foregrounded and seeds when authentication was already received, and disconnect
 * clears the session. Warm-up retries once after clearing the session and maps the manager's
 * errors to public exceptions.
 */
package com.adyen.ipp.ipc

import android.content.Context
import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.adyen.ipp.api.internal.diagnosis.DiagnosisRequestUseCase
import com.adyen.ipp.api.internal.payment.usecase.ReferencedRefundUseCase
import com.adyen.ipp.api.internal.payment.usecase.TransactionStatusUseCase
import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.PaymentInterfaceType
import com.adyen.ipp.api.payment.TransactionReversalRequest
import com.adyen.ipp.api.payment.TransactionStatusRequest
import com.adyen.ipp.api.warmup.TransactionInProgressException
import com.adyen.ipp.api.warmup.WarmUpFailedException
import com.adyen.ipp.api.warmup.WarmUpInProgressException
import com.adyen.ipp.api.warmup.WarmUpManager
import com.adyen.ipp.authentication.ClearSessionUseCase
import com.adyen.ipp.cardreader.api.CardReaderPaymentInterface
import com.adyen.ipp.core.api.android.app.AppForegroundHandler
import com.adyen.ipp.core.api.automation.AutomationEventManager
import com.adyen.ipp.core.api.automation.sendInstallationIdEvent
import com.adyen.ipp.core.api.automation.sendSdkWarmUpCompletedEvent
import com.adyen.ipp.core.api.automation.sendSessionClearedEvent
import com.adyen.ipp.core.logging.api.IpcLogger
import com.adyen.ipp.core.logging.api.RemoteLog
import com.adyen.ipp.core.logging.api.toIpcRemoteLog
import com.adyen.ipp.networking.api.authentication.AuthenticationStateHandler
import com.adyen.ipp.networking.api.authentication.domain.AuthenticationState
import com.adyen.ipp.networking.api.authentication.domain.InstallationIdRepository
import com.adyen.ipp.networking.api.seed.SeedInForegroundUseCase
import com.adyen.ipp.t2p.api.TapToPayPaymentInterface
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.github.michaelbull.result.runCatching
import java.util.concurrent.CancellationException

/**
 * Keeps no mutable state of its own; the automation event manager is nullable, and every
 * automation event below is sent with a safe call, so all of them are skipped when it is null.
 */
internal class InPersonPaymentsRemoteImpl(
    private val context: Context,
    private val installationIdRepository: InstallationIdRepository,
    private val authenticationStateHandler: AuthenticationStateHandler,
    private val warmUpManager: WarmUpManager,
    private val seedInForegroundUseCase: SeedInForegroundUseCase,
    private val referencedRefundUseCase: ReferencedRefundUseCase,
    private val diagnosisRequestUseCase: DiagnosisRequestUseCase,
    private val clearSessionUseCase: ClearSessionUseCase,
    private val appForegroundHandler: AppForegroundHandler,
    private val ipcLogReceiver: IpcLogger.IpcLogReceiver,
    private val transactionStatusUseCase: TransactionStatusUseCase,
    private val automationEventManager: AutomationEventManager?,
) : InPersonPaymentsRemote {
    override suspend fun runDiagnosis(request: DiagnosisRequest) = diagnosisRequestUseCase(request)

    override suspend fun setPaymentInterface(type: PaymentInterfaceType): Result<PaymentInterface<*>, Throwable> =
        runCatching {
            // Any type other than the two handled here throws IllegalArgumentException. The chosen
            // factory's result is unwrapped with getOrThrow inside runCatching, so a creation
            // error is thrown and then returned as an Err.
            when (type) {
                is PaymentInterfaceType.CardReaderInterfaceType -> {
                    // A NoClassDefFoundError here means the card reader module's classes are
                    // absent at runtime. It is rethrown as an IllegalStateException whose message
                    // comes from buildDependencyHint with the module name, and the original error
                    // is kept as the cause.
                    try {
                        CardReaderPaymentInterface.Factory.createWith(type)
                    } catch (e: NoClassDefFoundError) {
                        throw IllegalStateException(
                            /* message = */ buildDependencyHint("payment-card-reader"),
                            /* cause = */ e,
                        )
                    }
                }

                is PaymentInterfaceType.TapToPayInterfaceType -> {
                    // Tap to pay is handled the same way, except that its factory also needs the
                    // context.
                    try {
                        TapToPayPaymentInterface.Factory(context).createWith(type)
                    } catch (e: NoClassDefFoundError) {
                        throw IllegalStateException(
                            /* message = */ buildDependencyHint("payment-tap-to-pay"),
                            /* cause = */ e,
                        )
                    }
                }

                else -> throw IllegalArgumentException("Unsupported payment interface type: $type")
            }.getOrThrow()
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * The refund use case's error becomes a plain Exception that carries only its toString text,
     * so the caller never sees its original type.
     */
    override suspend fun reverseTransaction(request: TransactionReversalRequest) = referencedRefundUseCase(request).mapError { Exception(it.toString()) }

    override suspend fun queryTransactionStatus(request: TransactionStatusRequest) = transactionStatusUseCase(request)

    override suspend fun sendLog(log: RemoteLog): Result<Unit, Throwable> =
        runCatching {
            ipcLogReceiver.receive(log.toIpcRemoteLog())
        }.onFailure { if (it is CancellationException) throw it }

    override suspend fun connect(): Result<Unit, Throwable> =
        runCatching {
            appForegroundHandler.updateMerchantProcessState(AppForegroundHandler.LifecycleState.Foreground)
            // Seeding runs only when the authentication state is Received. In any other state,
            // connect just records the foreground state and succeeds.
            if (authenticationStateHandler.state.value is AuthenticationState.Received) {
                seedInForegroundUseCase()
            }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * The session-cleared automation event is sent only after clearSession returns normally. A
     * failure yields an Err and sends no event.
     */
    override suspend fun disconnect(): Result<Unit, Throwable> =
        runCatching {
            clearSessionUseCase.clearSession()
        }.onFailure {
            if (it is CancellationException) throw it
        }.onSuccess {
            automationEventManager?.sendSessionClearedEvent()
        }

    /**
     * The success value is the installation ID from the repository, and that same ID is reported
     * to automation on success.
     */
    override suspend fun getConnectionState(): Result<String, Throwable> =
        runCatching {
            installationIdRepository.getInstallationId()
        }.onFailure {
            if (it is CancellationException) throw it
        }.onSuccess {
            automationEventManager?.sendInstallationIdEvent(it)
        }

    override suspend fun getVersion() =
        runCatching {
            appForegroundHandler.updateMerchantProcessState(AppForegroundHandler.LifecycleState.Background)
        }.onFailure { if (it is CancellationException) throw it }

    override suspend fun warmUp(): Result<Unit, Exception> {
        var result = warmUpManager.warmUp()
        // A failed warm-up is retried once with a fresh session
        if (result.isErr && result.error is WarmUpManager.WarmUpManagerError.WarmUpFailedError) {
            // Only WarmUpFailedError leads to a session clear and a second attempt.
            // TransactionInProgressError and WarmUpInProgressError are returned without retrying,
            // and whatever the second attempt returns is final.
            clearSessionUseCase.clearSession()
            result = warmUpManager.warmUp()
        }
        // The completion event is sent for success on either attempt. For example, a first
        // WarmUpFailedError followed by Ok still sends it and returns Ok.
        return if (result.isOk) {
            automationEventManager?.sendSdkWarmUpCompletedEvent()
            Ok(result.value)
        } else {
            // Each manager error maps to its public exception, so a WarmUpFailedError on both
            // attempts returns Err(WarmUpFailedException).
            Err(
                error = when (result.error) {
                    WarmUpManager.WarmUpManagerError.TransactionInProgressError ->
                        TransactionInProgressException()

                    WarmUpManager.WarmUpManagerError.WarmUpInProgressError ->
                        WarmUpInProgressException()

                    WarmUpManager.WarmUpManagerError.WarmUpFailedError ->
                        WarmUpFailedException()
                },
            )
        }
    }
}
