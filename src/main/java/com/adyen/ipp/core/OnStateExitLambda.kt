/*
 * Holds a state and its transition params so that a later invocation runs the state's suspending
 * exit handler with those params.
 */
package com.adyen.ipp.core

import com.adyen.ipp.core.api.machine.AdyenEvent
import com.adyen.ipp.core.api.machine.DefaultAdyenState
import ru.nsk.kstatemachine.transition.TransitionParams

class OnStateExitLambda(
    val state: DefaultAdyenState<AdyenEvent>,
    val params: TransitionParams<*>
) : suspend () -> Unit {
    override suspend fun invoke() { state.onStateExitSuspendingMachine(params) }
}
