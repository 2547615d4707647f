@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.api.internal.payment.ui.ResultSound
import com.adyen.ipp.api.payment.PaymentResult
import com.adyen.ipp.core.api.android.ui.UiString
import com.adyen.ipp.core.api.machine.AdyenFinalState
import com.adyen.ipp.core.api.machine.AdyenInitialState
import com.adyen.ipp.core.api.machine.AdyenState
import com.adyen.ipp.core.api.machine.DefaultAdyenState
import com.adyen.ipp.core.api.machine.PendingEvent
import com.adyen.ipp.t2p.mvi.TapToPayUserAction

/**
 * Sealed interface collecting all possible states for a Tap to Pay workflow.
 */
interface TapToPayState : AdyenState {

    /** Whether the transaction can be cancelled in this state. */
    val isCancellable: Boolean
        get() = false

    /**
     * Initial state, used while no Tap to Pay transaction is in progress.
     */
    data object PendingState : TapToPayState, DefaultAdyenState<PendingEvent>(), AdyenInitialState

    /**
     * [TapToPayState] signaling that the transaction is being initialized.
     *
     * @property isCancellable [TransactionCancellableState].
     */
    interface TransactionInitializingState : TapToPayState, TransactionCancellableState

    // -----------------------------------------------------
    // Transaction phases
    // -----------------------------------------------------
    /**
     * [TapToPayState] signaling that the transaction is starting.
     *
     * @property isCancellable [TransactionCancellableState].
     */
    interface TransactionStartingState : TapToPayState, TransactionCancellableState

    /**
     * [TapToPayState] signaling that the transaction is being configured.
     *
     * @property isCancellable [TransactionCancellableState].
     */
    interface TransactionConfiguringState : TapToPayState, TransactionCancellableState

    /**
     * State in which the kernel requests the card.
     */
    interface CardRequestedState : TapToPayState, TransactionInfoState {
        /** Textual information for the user. */
        val prompt: UiString

        /** Indicates whether the transaction is available or not. */
        val isAvailable: Boolean
    }

    /**
     * State that indicates that a card has been detected.
     */
    interface CardDetectedState : TapToPayState, TransactionInfoState

    /**
     * State that indicates that the card has been removed.
     */
    interface CardRemovedState : TapToPayState, TransactionInfoState

    /**
     * State that indicates that the card has been read successfully.
     */
    interface CardSuccessState : TapToPayState, TransactionInfoState

    /**
     * State that indicates that reading the card failed.
     */
    interface CardFailureState : TapToPayState, TransactionInfoState

    // -----------------------------------------------------
    // Kernel processing
    // -----------------------------------------------------
    /**
     * State in which the kernel requests the PIN.
     *
     * @see KernelPinEnteringState
     */
    interface KernelPinRequestedState : TapToPayState, TransactionOnlineProcessingState {
        /**
         * The transaction cannot be cancelled in this state.
         */
        override val isCancellable: Boolean
            get() = false
    }

    /**
     * State in which the user enters the PIN.
     *
     * @property pinCommand Command associated with the pin entry.
     * @property isPinBypassAllowed Indicates whether the user can bypass the pin entry.
     */
    interface KernelPinEnteringState : TapToPayState, TransactionOnlineProcessingState {
        /**
         * No override here: isCancellable resolves to false from TransactionOnlineProcessingState,
         * not to the parent lookup in TransactionInfoState.
         */
        val pinCommand: PinCommandData
        val isPinBypassAllowed: Boolean


    }

    /**
     * State in which the transaction is processed online.
     *
     * @property isCancellable Cancellation is not possible in this state.
     */
    interface TransactionOnlineProcessingState : TapToPayState, TransactionInfoState {
        /**
         * This override is more specific than the one in TransactionInfoState, so every
         * online-processing subtype reports false without walking its parents.
         */
        override val isCancellable
            get() = false
    }

    /**
     * Basic state indicating that the transaction has started.
     */
    interface TransactionStartedState : TapToPayState, TransactionInfoState

    /**
     * Transaction was restarted.
     */
    interface TransactionRestartedState : TapToPayState, TransactionInfoState {
        /**
         * As a TransactionInfoState, this state takes amount, transaction type and isCancellable
         * from its nearest TransactionInfoState ancestor, and throws if there is none.
         */
        val restartMode: RestartMode

        /**
         * Mode in which the transaction is restarted.
         */
        sealed interface RestartMode {
            /**
             * RestartMode is sealed, so a `when` over it without `else` must be extended whenever
             * a variant is added.
             */
            data class SelectNextRestart(val index: Int, val enabled: Boolean) : RestartMode
            data class BasicRestart(
                val index: Int,
                val message: TapToPayUserAction.KernelMessage,
                val timeout: Long,
            ) : RestartMode
        }

    }


    /**
     * Final state in which the transaction is concluded.
     */
    interface TransactionCompletedState : TapToPayState, AdyenFinalState {
        /**
         * Result of the transaction.
         */
        val result: PaymentResult

        /**
         * A completed transaction is final and always reports false. A class also implementing
         * TransactionCancellableState must override isCancellable explicitly.
         */
        override val isCancellable
            get() = false
    }

    /**
     * State presenting the result of the transaction to the user.
     */
    interface TransactionResultState : TapToPayState, AdyenInitialState, TransactionInfoState {

        /** Displayed message. */
        val message: UiString

        /** Displayed title. */
        val title: UiString

        /** Displayed subtitle. */
        val subtitle: UiString

        /** Sound played for the result. */
        val sound: ResultSound

        /** Whether the result is a success. */
        val success: Boolean


    }

    /**
     * State produced when the transaction finished with an error.
     */
    interface TransactionErrorState : TapToPayState {
        /**
         * Error states are not TransactionInfoState, so this fixed false needs no ancestor and
         * holds whatever the state's parents report.
         */
        override val isCancellable
            get() = false

    }

}
