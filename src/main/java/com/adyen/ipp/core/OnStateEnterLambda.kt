/*
 * Holds a state, the triggering event and the transition params so that a later invocation runs
 * the state's suspending enter handler with them.
 */
package com.adyen.ipp.core

import com.adyen.ipp.core.api.machine.AdyenEvent
import com.adyen.ipp.core.api.machine.DefaultAdyenState
import ru.nsk.kstatemachine.transition.TransitionParams

class OnStateEnterLambda(
    val state: DefaultAdyenState<AdyenEvent>,
    val event: AdyenEvent,
    val params: TransitionParams<*>
) : suspend () -> Unit {
    override suspend fun invoke() {
        state.onStateEnterSuspendingMachine(event, params)
    }
}
