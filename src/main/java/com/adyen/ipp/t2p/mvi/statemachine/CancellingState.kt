package com.adyen.ipp.t2p.mvi.statemachine

/**
 * Marker interface providing a non-cancellable override of the [isCancellable] property.
 */
interface CancellingState : TapToPayState {
    /**
     * Always false. A class also inheriting TransactionCancellableState must override
     * isCancellable itself.
     */
    override val isCancellable: Boolean
        get() = false
}
