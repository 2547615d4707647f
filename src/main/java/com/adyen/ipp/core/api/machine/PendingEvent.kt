package com.adyen.ipp.core.api.machine

/**
 * Marker event used internally by the state machine.
 */
object PendingEvent : AdyenInternalEvent
