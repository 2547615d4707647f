@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.t2p.mvi.statemachine

import androidx.activity.ComponentActivity
import com.adyen.ipp.api.internal.payment.error.ErrorCondition
import com.adyen.ipp.api.internal.payment.model.CancelReason
import com.adyen.ipp.api.internal.pin.PinResultStatus
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.core.api.machine.AdyenEvent
import com.adyen.ipp.t2p.api.TapToPayPaymentInterface
import java.lang.ref.WeakReference

/**
 * Sealed interface collecting all events of the Tap to Pay state machine.
 */
interface TapToPayEvent : AdyenEvent {

    /**
     * User started a Tap to Pay transaction.
     */
    data class UserTransactionStartedEvent(
        val request: TransactionRequest,
        val paymentInterface: TapToPayPaymentInterface,
        val reference: WeakReference<ComponentActivity>,
    ) : TapToPayEvent

    /**
     * User confirmed the result of the transaction.
     */
    data object UserResultConfirmedEvent : TapToPayEvent

    /**
     * User cancelled the transaction.
     *
     * @see TransactionCancellableState
     */
    data object UserTransactionCancelledEvent : CancellationEvent

    /**
     * Transaction is cancelled because the focus was lost.
     */
    data object FocusLostCancellationEvent : CancellationEvent

    /**
     * Kernel delivered data for the PIN processing.
     *
     * @property pinData Raw data received from the kernel.
     */
    data class KernelPinProcessingEvent(
        val pinData: ByteArray,
    ) : TapToPayEvent

    /**
     * PIN processing failed.
     *
     * @property status Pin status received from kernel.
     * @property error Error condition of the failure.
     */
    data class PinErrorEvent(
        val status: PinResultStatus = PinResultStatus.Error.GenericError,
        val error: ErrorCondition = ErrorCondition.PinEncryptionError,
    ) : TapToPayEvent


    /**
     * PIN processing was cancelled.
     *
     * @property reason Reason of the cancellation.
     */
    data class PinCancellationEvent(val reason: CancelReason) : CancellationEvent
}
