/*
 * Builds a state tree by delegating to the wrapped parent state. Each add call registers a child
 * first, then runs the optional init on a fresh builder that wraps that child, so nested blocks
 * fill nested states. Transitions are read from and added to the parent itself. Active states come
 * from the whole machine.
 */
package com.adyen.ipp.core.api.machine

import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.state.IState
import ru.nsk.kstatemachine.state.activeStates
import ru.nsk.kstatemachine.transition.Transition

class AdyenStateBuilderImpl(private val parentState: AdyenState) : AdyenStateBuilder {
    override suspend fun <State : AdyenInitialState> addInitialState(
        state: State,
        init: (suspend AdyenStateBuilder.() -> Unit)?
    ): State {
        parentState.addState(state)
        if (init != null) {
            AdyenStateBuilderImpl(state).apply { init() }
        }
        // Runs after addState and init, so the child is already registered with this parent when
        // it becomes the initial state.
        parentState.setInitialState(state)
        return state
    }

    override suspend fun <State : AdyenState> addState(
        state: State,
        init: (suspend AdyenStateBuilder.() -> Unit)?
    ): State {
        parentState.addState(state)
        if (init != null) {
            AdyenStateBuilderImpl(state).apply { init() }
        }
        return state
    }

    override suspend fun <State : AdyenFinalState> addFinalState(
        state: State,
        init: (suspend AdyenStateBuilder.() -> Unit)?
    ): State {
        parentState.addState(state)
        if (init != null) {
            AdyenStateBuilderImpl(state).apply { init() }
        }
        return state
    }

    override fun asState(): IState {
        return parentState
    }

    override val transitions: Set<Transition<*>>
        get() = parentState.transitions

    /**
     * Asks the owning machine, not this parent, for its active states, and keeps only State
     * instances.
     */
    override val activeStates: Set<ru.nsk.kstatemachine.state.State>
        get() = parentState.machine.activeStates(true)
            .filterIsInstance<ru.nsk.kstatemachine.state.State>().toSet()

    override fun <E : Event> addTransition(transition: Transition<E>): Transition<E> {
        return parentState.addTransition(transition)
    }
}
