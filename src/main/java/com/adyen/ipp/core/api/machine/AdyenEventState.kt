package com.adyen.ipp.core.api.machine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.nsk.kstatemachine.transition.TransitionParams

/**
 * An [AdyenState] that is entered by events of type [Event]. Its hooks run in this order on entry:
 * [onEventData], [onStateEnterSuspendingMachine], then [onState] in the state's own
 * [coroutineScope]; [onStateExitSuspendingMachine] runs on exit. The hooks do nothing unless a
 * state overrides them.
 */
interface AdyenEventState<Event : AdyenEvent> : AdyenState {

    /**
     * The scope that lives while the state is active.
     */
    val coroutineScope: CoroutineScope

    suspend fun onStateEnterSuspendingMachine(event: Event, params: TransitionParams<*>) {}

    suspend fun onStateExitSuspendingMachine(params: TransitionParams<*>) {}

    fun onEventData(event: Event) {}

    fun onState(scope: CoroutineScope, event: Event): Job = scope.launch {}
}
