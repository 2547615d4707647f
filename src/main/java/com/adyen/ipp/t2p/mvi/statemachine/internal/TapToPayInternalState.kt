/*
 * Internal state types for the tap-to-pay state machine, each usually pairing a public
 * TapToPayState subtype with TapToPayInternalState and fixing isCancellable. TapToPayInternalState
 * supplies false as the default. Sub-interfaces either pin the value to true or false, or use
 * super<...> to take the value of the public parent they extend. Parent states expose what the
 * machine needs from them, such as the transaction request, a command-tracking flow or a payment
 * result. The one concrete class forwards TxDSL result events, with its event handling done in
 * native code.
 */
@file:Suppress("EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_PARAMETER_BOUND")

package com.adyen.ipp.t2p.mvi.statemachine.internal

import com.adyen.ipp.api.internal.payment.model.AdyenAmount
import com.adyen.ipp.api.internal.payment.model.TransactionType
import com.adyen.ipp.api.internal.payment.model.TxDSLResult
import com.adyen.ipp.api.payment.PaymentResult
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.core.api.machine.AdyenInitialState
import com.adyen.ipp.core.api.machine.DefaultAdyenState
import com.adyen.ipp.t2p.engine.TapToPayOutcome
import com.adyen.ipp.t2p.mvi.statemachine.CancellingState
import com.adyen.ipp.t2p.mvi.statemachine.TapToPayState
import com.adyen.ipp.t2p.mvi.statemachine.TransactionCancellableState
import com.adyen.ipp.t2p.mvi.statemachine.TransactionInfoState
import ipp_pttp.Loader
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.SharedFlow
import ru.nsk.kstatemachine.state.ChildMode

interface TapToPayInternalState : TapToPayState {

    /**
     * This is the fallback for every internal state: not cancellable unless a sub-interface
     * overrides it.
     */
    override val isCancellable: Boolean
        get() = false

    /**
     * States that handle a [TxDSLResult].
     */
    interface KernelTxDslResultHandlerState : TapToPayInternalState {
        /**
         * Shared by KernelTransactionParentState and KernelParentState, so every implementation of
         * either must handle the result.
         */
        fun handleTxDslResult(txDSLResult: TxDSLResult)
    }

    interface KernelTransactionParentState : TransactionInfoState,
        TapToPayInternalEvent.KernelVersionAwareEvent, KernelTxDslResultHandlerState {
        /**
         * Takes TransactionInfoState's value instead of the false default, so the answer comes
         * from that public parent.
         */
        override val isCancellable: Boolean get() = super<TransactionInfoState>.isCancellable
    }

    interface KernelParentState : KernelTxDslResultHandlerState {
        /**
         * Pinned to false here, so a change to the inherited default does not reach kernel parent
         * states.
         */
        override val isCancellable: Boolean
            get() = false

        val transactionRequest: TransactionRequest
        /**
         * The flow is star-projected: implementations may emit any type, and collectors receive
         * Any?.
         */
        val trackCommandExecutionFlow: SharedFlow<*>

        /**
         * Element types of commands are not checked at compile time, so implementations must cope
         * with any entry type.
         */
        fun handleCommands(commands: List<*>)

        fun isTransactionRunning(): Boolean
    }

    interface KernelCardParentState : TapToPayInternalState {
        override val isCancellable: Boolean
            get() = false
    }

    /**
     * Internal interface for all cancelling states
     */
    interface KernelCancellingState : TapToPayInternalState, CancellingState {
        /**
         * Fixed to false for every cancelling state, replacing whatever CancellingState supplies.
         */
        override val isCancellable: Boolean get() = false
    }

    /**
     * Initial state for Kernel initialization.
     */
    interface KernelInitializingState : TapToPayInternalState, TransactionCancellableState,
        AdyenInitialState {
        /**
         * Fixed to true, so cancellation is offered while the kernel is still initializing.
         */
        override val isCancellable: Boolean get() = true
    }

    /**
     * Transaction has started state
     */
    interface KernelTransactionStartedState : TapToPayState.TransactionStartedState,
        TapToPayInternalState, AdyenInitialState {
        /**
         * Delegates to TransactionStartedState rather than to the false internal default.
         */
        override val isCancellable: Boolean get() = super<TapToPayState.TransactionStartedState>.isCancellable
    }

    /**
     * Transaction has been restarted state
     */
    interface KernelTransactionRestartedState : TapToPayState.TransactionRestartedState,
        TapToPayInternalState {
        override val isCancellable: Boolean get() = super<TapToPayState.TransactionRestartedState>.isCancellable
    }

    interface KernelTransactionStartingState : TapToPayState.TransactionStartingState, TapToPayInternalState {
        /**
         * Unlike the restarted and started states, this one is fixed to true instead of taking its
         * parent's value.
         */
        override val isCancellable: Boolean get() = true
    }

    /**
     * Preparing transaction state.
     */
    interface TransactionPreparingState : TapToPayInternalState, TapToPayState.TransactionInitializingState,
        AdyenInitialState {
        /**
         * Preparing can be cancelled; like KernelInitializingState it is also an
         * AdyenInitialState.
         */
        override val isCancellable: Boolean get() = true
    }

    /**
     * Preparing configuration state.
     */
    interface KernelConfiguringState : TapToPayState.TransactionConfiguringState, TapToPayInternalState {
        override val isCancellable: Boolean get() = true
    }

    interface TransactionParentState : TapToPayInternalState, TransactionInfoState {
        /**
         * Same delegation as KernelTransactionParentState: the value comes from
         * TransactionInfoState.
         */
        override val isCancellable: Boolean get() = super<TransactionInfoState>.isCancellable

        /**
         * Holds its referent weakly, so get() may return null once the referent has been
         * collected.
         */
        val weakReference: WeakReference<*>
        val transactionRequest: TransactionRequest
        /**
         * Takes the amount, the transaction type and whether cardholder verification is required.
         */
        fun startTransaction(
            amount: AdyenAmount,
            transactionType: TransactionType,
            requiresCVM: Boolean
        )
    }

    interface KernelCardRequestedState : TapToPayState.CardRequestedState, TapToPayInternalState {
        /**
         * The card states from here to KernelCardSuccessState take isCancellable from their public
         * card parent, except the two processing states, which are fixed to false.
         */
        override val isCancellable: Boolean get() = super<TapToPayState.CardRequestedState>.isCancellable
    }

    interface KernelCardDetectedState : TapToPayState.CardDetectedState, TapToPayInternalState {
        override val isCancellable: Boolean get() = super<TapToPayState.CardDetectedState>.isCancellable
    }

    interface KernelCardFailureState : TapToPayState.CardFailureState, TapToPayInternalState {
        override val isCancellable: Boolean get() = super<TapToPayState.CardFailureState>.isCancellable
    }

    /**
     * Card has been removed
     */
    interface KernelCardRemovedState : TapToPayState.CardRemovedState, TapToPayInternalState {
        override val isCancellable: Boolean get() = super<TapToPayState.CardRemovedState>.isCancellable
    }

    interface KernelOnlineProcessingState : TapToPayState.TransactionOnlineProcessingState,
        TapToPayInternalState {
        /**
         * Online processing cannot be cancelled, whatever TransactionOnlineProcessingState would
         * report.
         */
        override val isCancellable: Boolean get() = false
        /**
         * Only this processing state exposes an outcome; KernelPinProcessingState shares the same
         * public parent but declares none.
         */
        val outcome: TapToPayOutcome
    }

    interface KernelPinProcessingState : TapToPayState.TransactionOnlineProcessingState,
        TapToPayInternalState {
        override val isCancellable: Boolean get() = false
    }

    interface KernelCardSuccessState : TapToPayState.CardSuccessState, TapToPayInternalState {
        override val isCancellable: Boolean get() = super<TapToPayState.CardSuccessState>.isCancellable
    }

    /**
     * Generic over events bounded by KernelTransactionTxDslResultEvent. nativeArgs index 2 must be
     * a String and index 0 a ChildMode for DefaultAdyenState.
     */
    open class KernelTxDslResultToParentDelegateState<Event : TapToPayInternalEvent.KernelTransactionTxDslResultEvent>
    // Super-constructor arguments are prepared by the native loader.
    private constructor(
        nativeArgs: Array<Any?>
    ) : DefaultAdyenState<Event>(nativeArgs[2] as String, nativeArgs[0] as ChildMode), TapToPayInternalState {

        /**
         * The no-argument constructor lets the native helper alone produce the superclass
         * arguments.
         */
        constructor() : this(`$ipp_pttp$B58a181bf`())

        init {
            // Runs once the superclass is built; the class declares no fields, so nothing here can
            // reset what the call sets.
            `$ipp_pttp$E58a181bf`(this, nativeArgs)
        }

        /**
         * Final and native: subclasses inherit this event handling and cannot replace it.
         */
        final external override fun onEventData(event: Event)

        companion object {
            init {
                System.loadLibrary("ipp_pttp")
                // Loads ipp_pttp when this nested class initializes, before its constructor helper
                // runs.
                Loader.l(1556738226)
            }

            @JvmStatic
            private external fun `$ipp_pttp$B58a181bf`(): Array<Any?>

            @JvmStatic
            private external fun `$ipp_pttp$E58a181bf`(p0: Any?, p1: Any?)
        }
    }

    interface TransactionCancellingState : CancellingState, TapToPayInternalState {
        /**
         * Fixed to false, which matches the rule KernelCancellingState applies to kernel
         * cancelling states.
         */
        override val isCancellable: Boolean get() = false
    }

    interface TransactionResultParentState : TapToPayInternalState {
        /**
         * Result states are not cancellable; they expose the finished request and its
         * PaymentResult.
         */
        override val isCancellable: Boolean get() = false
        val transactionRequest: TransactionRequest
        val paymentResult: PaymentResult
    }

    interface TransactionResultConfirmedState : TapToPayInternalState {
        /**
         * Declared again here even though it matches the inherited default, so the value stays
         * false if that default changes.
         */
        override val isCancellable: Boolean
            get() = false
    }
}
