package com.adyen.ipp.api.internal.robots

/** Something that produces [TransactionPresentationEvent]s, as well as sending back user action info. */
public interface EventProducer {
    /**
     * Sends a [TransactionPresentationEvent].
     *
     * @param event The event to send.
     */
    public fun sendEvent(event: TransactionPresentationEvent)

    /**
     * Registers a [TransactionEventsObserver].
     *
     * @param observer The [TransactionEventsObserver] instance to be registered.
     */
    public fun registerObserver(observer: TransactionEventsObserver)

    /** Unregisters the registered observer. */
    public fun unregister()

    /**
     * Takes the suspending callback that receives user actions, such as a chosen application or a
     * cancel; it can only be invoked from a coroutine.
     */
    public fun setUp(callback: suspend (TransactionActions) -> Unit)
}
