/*
 * Defines the closed set of internal Tap to Pay events, each holding its kernel, card, PIN,
 * online-processing, error or result data as immutable values. Variants share data through nested
 * sealed interfaces: ErrorEvent exposes an error condition, TransactionPaymentResultEvent pairs a
 * request with its payment result, and the restart and TxDSL interfaces expose a restart code or a
 * TxDSL result. Because the hierarchy is sealed, a when over these types can be exhaustive without
 * an else branch.
 */
package com.adyen.ipp.t2p.mvi.statemachine.internal

import com.adyen.ipp.api.internal.payment.error.ErrorCondition
import com.adyen.ipp.api.internal.payment.model.TxDSLResult
import com.adyen.ipp.api.internal.payment.ui.ResultSound
import com.adyen.ipp.api.payment.PaymentResult
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.core.api.android.ui.UiString
import com.adyen.ipp.core.api.machine.AdyenInternalEvent
import com.adyen.ipp.t2p.engine.TapToPayOutcome
import com.adyen.ipp.t2p.mvi.TapToPayUserAction
import com.adyen.ipp.t2p.mvi.statemachine.CancellationEvent
import com.adyen.ipp.t2p.mvi.statemachine.PinCommandData
import com.adyen.ipp.t2p.mvi.statemachine.TapToPayEvent

/**
 * Internal [TapToPayEvent] events.
 */
internal sealed interface TapToPayInternalEvent : TapToPayEvent, AdyenInternalEvent {

    /**
     * A payload-free singleton; as a data object, its equality and toString depend only on its
     * type.
     */
    data object NoEvent : TapToPayInternalEvent

    /**
     * Its implementers get the cancellation type through CancellationEvent alone, not through this
     * file's TapToPayInternalEvent declaration.
     */
    sealed interface SystemCancellationEvent : CancellationEvent

    /**
     * The star-projected set accepts elements of any type, so readers get Any? elements and must
     * check their types before use.
     */
    data class MonitoringCancellationEvent(val monitoredItems: Set<*>) :
        SystemCancellationEvent

    /**
     * KernelVersionAwareEvent declares no members, so kernelVersion can be read only after casting
     * to this class or a sibling class.
     */
    data class KernelTransactionStartedEvent(
        val kernelVersion: String,
        override val txDslResult: TxDSLResult
    ) : KernelVersionAwareEvent, KernelTransactionTxDslResultEvent

    data class KernelConfiguredEvent(
        val kernelVersion: String,
        override val txDslResult: TxDSLResult
    ) : KernelVersionAwareEvent, KernelTransactionTxDslResultEvent

    /**
     * Carries only the version, so it is version-aware but has no TxDSL result.
     */
    data class KernelInitializedEvent(
        val kernelVersion: String
    ) : KernelVersionAwareEvent

    /**
     * restartCode fulfils KernelTransactionRestartedEvent, while selectNext exists only on this
     * variant.
     */
    data class KernelTransactionSelectNextRestartedEvent(
        val kernelVersion: String,
        override val restartCode: Int,
        val selectNext: Boolean
    ) :
        KernelTransactionRestartedEvent

    /**
     * Unlike the select-next variant, this restart carries a kernel message and a Long timestamp.
     */
    data class KernelTransactionBasicRestartedEvent(
        val kernelVersion: String,
        override val restartCode: Int,
        val message: TapToPayUserAction.KernelMessage,
        val timestamp: Long
    ) :
        KernelTransactionRestartedEvent

    data object KernelCardDetectedEvent : TapToPayInternalEvent

    data object KernelCardSuccessEvent : TapToPayInternalEvent

    /**
     * Only the InvalidCard subtype of ErrorCondition is accepted, and this class is not an
     * ErrorEvent, so handlers matching ErrorEvent do not receive it.
     */
    data class KernelCardFailureEvent(
        val errorCondition: ErrorCondition.InvalidCard
    ) : TapToPayInternalEvent

    data object KernelCardRemovedEvent : TapToPayInternalEvent

    /**
     * A payload-free system cancellation, matched as SystemCancellationEvent.
     */
    data object KernelCardTimeoutCancellationEvent : SystemCancellationEvent

    data object TransactionPreparedEvent : TapToPayInternalEvent

    data class KernelCardRequestedEvent(
        val prompt: UiString
    ) : TapToPayInternalEvent

    data class KernelPinRequestedEvent(
        val pinCommandData: PinCommandData
    ) : TapToPayInternalEvent

    data class KernelPinEnteringEvent(
        val pinCommandData: PinCommandData
    ) : TapToPayInternalEvent

    /**
     * Data-class equality and hashCode compare the two ByteArray fields by reference, so two
     * events holding equal bytes in distinct arrays are unequal.
     */
    data class KernelOnlineProcessingEvent(
        val requestData: ByteArray,
        val responseData: ByteArray,
        val dataList: List<*>,
        val outcome: TapToPayOutcome
    ) : TapToPayInternalEvent

    data class CancellationErrorEvent(override val errorCondition: ErrorCondition) : ErrorEvent

    /**
     * isRetryable defaults to true, so an error built with only a condition reports itself as
     * retryable.
     */
    data class GeneralErrorEvent(
        override val errorCondition: ErrorCondition,
        val isRetryable: Boolean = true
    ) : ErrorEvent

    /**
     * Carries just the request and result; TransactionResultEvent adds display text, a success
     * flag and a sound to the same pair.
     */
    data class TransactionCompletedEvent(
        override val transactionRequest: TransactionRequest,
        override val paymentResult: PaymentResult
    ) : TransactionPaymentResultEvent

    /**
     * The message, success and sound properties are internal, so only code in this module can read
     * them, while the request and result are exposed through TransactionPaymentResultEvent.
     */
    data class TransactionResultEvent(
        internal val primaryMessage: UiString,
        internal val secondaryMessage: UiString,
        internal val isSuccess: Boolean,
        internal val resultSound: ResultSound,
        override val transactionRequest: TransactionRequest,
        override val paymentResult: PaymentResult,
        internal val footerMessage: UiString
    ) : TransactionPaymentResultEvent

    /**
     * Generic error event interface extending the base event.
     */
    sealed interface ErrorEvent : TapToPayInternalEvent {
        /**
         * The error condition of this error event.
         */
        val errorCondition: ErrorCondition
    }

    /**
     * Interface for events that occur during a Tap to Pay kernel restart.
     * Contains the restart code.
     */
    sealed interface KernelTransactionRestartedEvent : KernelVersionAwareEvent {
        /**
         * The restart code of the kernel restart.
         */
        val restartCode: Int
    }

    /**
     * Event that includes the TxDSL result.
     */
    sealed interface KernelTransactionTxDslResultEvent : TapToPayInternalEvent {
        /**
         * The TxDSL result.
         */
        val txDslResult: TxDSLResult
    }

    /**
     * Event that includes information about the kernel version.
     */
    sealed interface KernelVersionAwareEvent : TapToPayInternalEvent

    /**
     * Interface for internal events related to transaction payment results.
     */
    sealed interface TransactionPaymentResultEvent : TapToPayInternalEvent {
        /**
         * The original transaction request.
         */
        val transactionRequest: TransactionRequest

        /**
         * The result of the payment transaction.
         */
        val paymentResult: PaymentResult
    }
}
