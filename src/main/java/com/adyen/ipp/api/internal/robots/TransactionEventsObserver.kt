package com.adyen.ipp.api.internal.robots

/** Something that observes [TransactionPresentationEvent]s, as well as sending back user action info. */
public interface TransactionEventsObserver {
    /**
     * Informs the observer of a [TransactionPresentationEvent].
     *
     * @param event The event to handle.
     */
    public fun onEvent(event: TransactionPresentationEvent)

    /**
     * Same suspending callback signature as EventProducer.setUp; user actions come back through it
     * as TransactionActions.
     */
    public fun setUp(callback: suspend (TransactionActions) -> Unit)
}
