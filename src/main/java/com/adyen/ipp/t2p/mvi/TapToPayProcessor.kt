/*
 * Turns user actions on the tap-to-pay screen into state machine events, but only after
 * initialization. process suspends on readyDeferred, which initialize completes from a coroutine
 * it launches in the given scope, so initialize must run before any action gets through. Each
 * action maps to at most one TapToPayEvent, and PIN results are unpacked, logged and split into
 * cancellation, error or data events. The optional event producer both feeds cancels back into
 * process and is told when PIN data was entered.
 */
package com.adyen.ipp.t2p.mvi

import com.adyen.ipp.api.internal.pin.PinResultStatus
import com.adyen.ipp.api.internal.pin.getPinResultStatus
import com.adyen.ipp.api.internal.pin.toCancelReason
import com.adyen.ipp.api.internal.robots.EventProducer
import com.adyen.ipp.api.internal.robots.TransactionActions
import com.adyen.ipp.api.internal.robots.TransactionPresentationEvent
import com.adyen.ipp.core.api.machine.AdyenStateMachine
import com.adyen.ipp.core.api.mvi.MviProcessor
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.t2p.mvi.statemachine.TapToPayEvent
import com.github.michaelbull.result.fold

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class TapToPayProcessor(
    private val stateMachine: AdyenStateMachine<TapToPayEvent, *>,
    private val logger: Logger,
    private val eventProducer: EventProducer?,
) : MviProcessor<TapToPayUserAction, TapToPayResult> {

    private val eventFlow = MutableSharedFlow<TapToPayResult>()
    override val resultFlow: SharedFlow<TapToPayResult> = eventFlow.asSharedFlow()
    /**
     * Completed once by initialize; completing it again has no effect, so later initialize calls
     * do not change readiness.
     */
    private val readyDeferred = CompletableDeferred<Unit>()

    override suspend fun process(action: TapToPayUserAction) {
        // User actions are only handled once initialization has completed.
        readyDeferred.await()
        // Three result-screen actions collapse into one confirmation event, and back and cancel
        // both become a user cancel.
        val event = when (action) {
            TapToPayUserAction.AutoDismissPaymentWithResult,
            TapToPayUserAction.BackPressedOnResultScreen,
            TapToPayUserAction.ClosePaymentWithResult,
            -> TapToPayEvent.UserResultConfirmedEvent

            TapToPayUserAction.BackPressed,
            TapToPayUserAction.CancelPayment,
            -> TapToPayEvent.UserTransactionCancelledEvent

            // Losing focus is sent as its own cancellation event, distinct from a user cancel.
            TapToPayUserAction.OnFocusLost -> TapToPayEvent.FocusLostCancellationEvent

            is TapToPayUserAction.StartTransactionWithActivity -> TapToPayEvent.UserTransactionStartedEvent(
                request = action.request,
                paymentInterface = action.paymentInterface,
                reference = action.reference,
            )

            is TapToPayUserAction.PinEntered -> action.pinResult.getResult()
                .fold(
                    success = { result ->
                        val resultStatus = result.getPinResultStatus()
                        resultStatus.printToLog(logger, LOG_TAG)
                        when (resultStatus) {
                            is PinResultStatus.Cancellation -> {
                                // The PIN status is converted into the cancel reason that the
                                // event carries.
                                TapToPayEvent.PinCancellationEvent(resultStatus.toCancelReason())
                            }

                            is PinResultStatus.Error -> {
                                // A failed getResult yields an error event with no status, while a
                                // PIN error status is passed on to the event.
                                TapToPayEvent.PinErrorEvent(resultStatus)
                            }

                            is PinResultStatus.Data -> {
                                // The producer is notified before the event reaches the state
                                // machine, and only when it is not null.
                                eventProducer?.sendEvent(TransactionPresentationEvent.PinEntered)
                                TapToPayEvent.KernelPinProcessingEvent(result.data)
                            }
                        }
                    },
                    failure = { error ->
                        logger.e(LOG_TAG, "Error displaying PIN", error)
                        TapToPayEvent.PinErrorEvent()
                    },
                )

            else -> null
        }
        // Actions matched by the else branch map to null and are dropped without touching the
        // state machine.
        event?.let { stateMachine.processEvent(it) }
    }

    override fun initialize(scope: CoroutineScope, enabled: Boolean) {
        // Actions from the event producer go through process too, so they also wait for readiness.
        // A cancel from the producer is the user's cancel; it sends no other action that this
        // screen handles.
        eventProducer?.setUp { action ->
            if (action == TransactionActions.Cancel) process(TapToPayUserAction.CancelPayment)
        }

        // Readiness is set only when this coroutine runs, so process calls made before then,
        // including the producer's cancels, stay suspended.
        scope.launch {
            // Unblocks the handling of user actions.
            readyDeferred.complete(Unit)
        }
    }
}
