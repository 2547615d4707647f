/*
 * Adapts a kstatemachine building machine to the AdyenStateMachineBuilder interface, forwarding
 * states, transitions and logging to it. Each add-state method registers the given state on the
 * machine, then runs the optional init block against an AdyenStateBuilderImpl wrapping that state,
 * and returns the same instance for further use. The initial-state variant also marks the state as
 * initial, after init has run.
 */
package com.adyen.ipp.core.api.machine

import com.adyen.ipp.core.LogCallbackAdapter
import ru.nsk.kstatemachine.event.Event
import ru.nsk.kstatemachine.state.IState
import ru.nsk.kstatemachine.state.activeStates
import ru.nsk.kstatemachine.statemachine.BuildingStateMachine
import ru.nsk.kstatemachine.transition.Transition

internal class AdyenStateMachineBuilderImpl(
    private val machine: BuildingStateMachine,
) : AdyenStateMachineBuilder {
    override fun <E : Event> addTransition(
        transition: Transition<E>,
    ): Transition<E> =
        machine.addTransition(transition)

    override suspend fun <State : AdyenFinalState> addFinalState(
        state: State,
        init: (suspend AdyenStateBuilder.() -> Unit)?,
    ): State =
        state.also {
            machine.addState(it)
            // Init runs only after addState, so the nested builder configures a state already
            // attached to the machine.
            if (init != null) AdyenStateBuilderImpl(it).init()
        }

    override suspend fun <State : AdyenInitialState> addInitialState(
        state: State,
        init: (suspend AdyenStateBuilder.() -> Unit)?,
    ): State =
        state.also {
            machine.addState(it)
            if (init != null) AdyenStateBuilderImpl(it).init()
            // Set last, after the state is registered and configured.
            machine.setInitialState(it)
        }

    override suspend fun <State : AdyenState> addState(
        state: State,
        init: (suspend AdyenStateBuilder.() -> Unit)?,
    ): State =
        state.also {
            machine.addState(it)
            if (init != null) AdyenStateBuilderImpl(it).init()
        }

    /**
     * Exposes the machine itself as a state.
     */
    override fun asState(): IState =
        machine

    // Active states of the whole machine, including the machine itself, limited to State instances
    override val activeStates: Set<ru.nsk.kstatemachine.state.State>
        get() = machine.machine.activeStates(true)
            .filterIsInstance<ru.nsk.kstatemachine.state.State>()
            .toSet()

    override val transitions: Set<Transition<*>>
        get() = machine.transitions

    override fun onLog(logger: (String) -> Unit) {
        // Replaces any earlier logger rather than adding another.
        machine.logger = LogCallbackAdapter(logger)
    }

}
