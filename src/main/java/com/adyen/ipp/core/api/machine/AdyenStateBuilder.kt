/*
 * Declares a builder DSL for nested states. Each add call registers a state under the current
 * parent, runs the optional init on a builder scoped to that new state, and returns the same
 * state.
 */
package com.adyen.ipp.core.api.machine

import ru.nsk.kstatemachine.state.TransitionStateApi

@AdyenStateBuilderMarker
interface AdyenStateBuilder : TransitionStateApi {

    suspend fun <State : AdyenInitialState> addInitialState(state: State, init: (suspend AdyenStateBuilder.() -> Unit)? = null): State

    suspend fun <State : AdyenState> addState(state: State, init: (suspend AdyenStateBuilder.() -> Unit)? = null): State

    suspend fun <State : AdyenFinalState> addFinalState(state: State, init: (suspend AdyenStateBuilder.() -> Unit)? = null): State

    val activeStates: Set<ru.nsk.kstatemachine.state.State>

}
