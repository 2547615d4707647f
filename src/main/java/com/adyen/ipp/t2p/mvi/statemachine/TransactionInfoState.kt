package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.api.internal.payment.model.AdyenAmount
import com.adyen.ipp.api.internal.payment.model.TransactionType
import com.adyen.ipp.core.api.machine.AdyenState
import ru.nsk.kstatemachine.state.IState

/**
 * Sealed interface for any state providing access to properties of the transaction that created it.
 * Values are taken from the nearest parent state that is a [TransactionInfoState].
 */
interface TransactionInfoState : TapToPayState {

    /**
     * Amount of the transaction.
     */
    fun getAmount(): AdyenAmount {
        // Walk up from the parent, skipping states that are not TransactionInfoState, until one is
        // found or the walk ends past the root.
        var state: IState? = parent
        while (state != null && state !is TransactionInfoState) {
            state = state.parent
        }
        val infoState = state as AdyenState?
            ?: throw IllegalStateException("Cannot find parent of type `${TransactionInfoState::class.java.canonicalName}`!")
        // The ancestor repeats this walk from its own parent, so the chain must reach a class that
        // overrides getAmount, or it throws at the root.
        return (infoState as TransactionInfoState).getAmount()
    }

    /**
     * @return Type of transaction.
     */
    fun getTransactionType(): TransactionType {
        var state: IState? = parent
        while (state != null && state !is TransactionInfoState) {
            state = state.parent
        }
        val infoState = state as AdyenState?
            ?: throw IllegalStateException("Cannot find parent of type `${TransactionInfoState::class.java.canonicalName}`!")
        return (infoState as TransactionInfoState).getTransactionType()
    }

    /**
     * Resolves whether the parent is cancellable or not.
     */
    override val isCancellable: Boolean
        get() {
            var state: IState? = parent
            while (state != null && state !is TransactionInfoState) {
                state = state.parent
            }
            val infoState = state as AdyenState?
                ?: throw IllegalStateException("Cannot find parent of type `${TransactionInfoState::class.java.canonicalName}`!")
            // Same walk: an info state inherits cancellability from its nearest info ancestor,
            // unless a subtype overrides it.
            return (infoState as TransactionInfoState).isCancellable
        }
}
