/*
 * Copies the machine's active state into the owning machine's state flow after each completed
 * transition, publishing only states of the given class.
 */
package com.adyen.ipp.core.api.machine

import kotlin.reflect.KClass
import ru.nsk.kstatemachine.state.IState
import ru.nsk.kstatemachine.statemachine.StateMachine
import ru.nsk.kstatemachine.transition.TransitionParams

internal class MachineStateListener<State : AdyenState>(private val stateClass: KClass<State>, private val stateMachine: DefaultAdyenStateMachine<*, State>) : StateMachine.Listener {
    override suspend fun onTransitionComplete(activeStates: Set<IState>, transitionParams: TransitionParams<*>) {
        // When several active states match the class, the last one in the set's iteration order is
        // emitted; with no match nothing is emitted and the flow keeps its value.
        activeStates.filterIsInstance(stateClass.java).lastOrNull()?.let {
            stateMachine.mutableState.emit(it)
        }
    }
}
