/*
 * Supplies an EventProducer whose setup, observer registration, event sending and unregistering
 * all do nothing, so callers get a producer that emits no transaction events.
 */
package com.adyen.ipp.api.robots

import com.adyen.ipp.api.internal.robots.EventProducer
import com.adyen.ipp.api.internal.robots.TransactionActions
import com.adyen.ipp.api.internal.robots.TransactionEventsObserver
import com.adyen.ipp.api.internal.robots.TransactionPresentationEvent

/**
 * Implementation which does nothing and sends no events.
 */
internal class DefaultEventsProducer : EventProducer {
    override fun setUp(onAction: suspend TransactionActions.() -> Unit) = Unit

    override fun registerObserver(observer: TransactionEventsObserver) = Unit

    override fun sendEvent(
        event: TransactionPresentationEvent
    ) {
        // NO-OP
    }

    override fun unregister() {
        // NO-OP
    }

    companion object {
        /**
         * The getter builds a fresh DefaultEventsProducer on every read instead of caching one.
         */
        val instance: EventProducer
            get() = DefaultEventsProducer()
    }
}
