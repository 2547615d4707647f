/*
 * Forwards one outside event to the state machine after rejecting internal events.
 */
package com.adyen.ipp.core

import com.adyen.ipp.core.api.machine.AdyenEvent
import com.adyen.ipp.core.api.machine.AdyenInternalEvent
import com.adyen.ipp.core.api.machine.DefaultAdyenStateMachine

internal class ExternalEventSender(
    private val event: AdyenEvent,
    private val machine: DefaultAdyenStateMachine<AdyenEvent, *>
) {

    suspend fun send() {
        // error() throws IllegalStateException, so an internal event never reaches the machine.
        if (event is AdyenInternalEvent) error("State machine does not accept internal events from outside! Sent event: $event.")
        machine.processEventUnconditionally(event)
    }

}
