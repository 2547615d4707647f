/*
 * Marker type for events that these state machines accept.
 */
package com.adyen.ipp.core.api.machine

import ru.nsk.kstatemachine.event.Event

interface AdyenEvent : Event
