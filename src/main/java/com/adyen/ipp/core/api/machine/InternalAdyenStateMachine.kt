/*
 * Exposes the underlying state machine as a deferred value and passes events to it only when the
 * awaited machine is already running.
 */
package com.adyen.ipp.core.api.machine

import kotlinx.coroutines.Deferred
import ru.nsk.kstatemachine.state.log
import ru.nsk.kstatemachine.statemachine.StateMachine

internal interface InternalAdyenStateMachine<Event : AdyenEvent, State : AdyenState> :
    AdyenStateMachine<Event, State> {
    val machine: Deferred<StateMachine>

    suspend fun processEventUnconditionally(event: Event) {
        machine.await().apply {
            // When the machine is stopped, the event is only logged and never processed.
            if (isRunning) {
                processEvent(event)
            } else {
                log {
                    "Machine must be started first to process `$event`!"
                }
            }
        }
    }
}
