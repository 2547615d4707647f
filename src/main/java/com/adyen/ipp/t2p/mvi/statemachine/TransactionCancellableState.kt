package com.adyen.ipp.t2p.mvi.statemachine

/**
 * Marker interface for a state that can be cancelled - overrides [TapToPayState.isCancellable]
 * so `true` is always returned.
 */
interface TransactionCancellableState : TapToPayState {
    /**
     * Always true. A class also inheriting a false override must override isCancellable
     * explicitly.
     */
    override val isCancellable: Boolean
        get() = true
}
