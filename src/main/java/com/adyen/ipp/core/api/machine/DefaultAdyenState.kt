package com.adyen.ipp.core.api.machine

import kotlin.time.measureTime
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import ru.nsk.kstatemachine.event.GeneratedEvent
import ru.nsk.kstatemachine.state.ChildMode
import ru.nsk.kstatemachine.state.DefaultState
import ru.nsk.kstatemachine.state.log
import ru.nsk.kstatemachine.transition.TransitionParams
import ru.nsk.kstatemachine.transition.unwrappedEvent

/**
 * [DefaultState] implementation for [AdyenEventState]. It executes the [onState] after entering the state.
 *
 * @param Event Type of events to register as recognizable and be able to handle them.
 * @param name Optional name for the state. If null, the state will be named by the default value of [DefaultState].
 * @param childMode Optional child mode to setup initial state and whether this state is Parallel. See [ChildMode].
 *
 * @see AdyenEventState
 * @see AdyenState
 * @see DefaultState
 */
public open class DefaultAdyenState<Event : AdyenEvent>(
    name: String? = null,
    childMode: ChildMode = ChildMode.EXCLUSIVE,
) : DefaultState(name, childMode), AdyenEventState<Event> {
    /**
     * The message names the concrete subclass, so the log shows which state ran the slow callback.
     */
    private companion object {
        private fun timeoutMessage(state: DefaultAdyenState<*>, fun_: String): String = "Function `${state::class.java.simpleName}::$fun_()` took to long to execute. Never use this callback for long-running or heavy computing tasks!"
    }

    /**
     * Non-null only between entry and exit. Reading coroutineScope outside that window fails in
     * requireNotNull.
     */
    private var stateScope: CoroutineScope? = null
    /**
     * Internal scope created on entry and cancelled on exit.
     */
    public override val coroutineScope: CoroutineScope
        get() = requireNotNull(stateScope)

    /**
     * Runs [block] and logs a warning on the machine when it takes longer than [executionTimeThreshold].
     */
    private suspend fun runMeasured(fun_: String, block: suspend () -> Unit) {
        // This only measures the block. A slow block still runs to completion and only produces a
        // log line. An exception from the block propagates without any warning.
        val time = measureTime {
            block()
        }
        if (time >= executionTimeThreshold) {
            machine.log { timeoutMessage(this, fun_) }
        }
    }

    private suspend fun handleStateEnter(event: Event, params: TransitionParams<*>) {
        runMeasured(fun_ = "onStateEnterSuspendingMachine") {
            onStateEnterSuspendingMachine(event, params)
        }
        // onState starts only after the suspending hook returns. Its Job is not kept here; it
        // lives in the state scope and is cancelled on exit.
        stateScope?.let { onState(it, event) }
    }

    /**
     * Internal override to handle [Event] type, make alignments between [machine] coroutine context & custom dispatcher provided by [CoroutineDispatcherProvider].
     * Initiation of an inner state scope.
     * It is necessary to hand the [onEventData] before [handleStateEnter].
     *
     * @see DefaultState.onDoEnter
     */
    public final override suspend fun onDoEnter(transitionParams: TransitionParams<*>) {
        super.onDoEnter(transitionParams)
        val abstraction = machine.coroutineAbstraction as AdyenCoroutineAbstraction
        // The scope is a child of the machine scope's job, so cancelling the machine scope also
        // cancels it. The SupervisorJob keeps one failing child from cancelling its siblings or
        // the machine. Work runs on the default dispatcher, not the machine's thread.
        stateScope = CoroutineScope(abstraction.coroutineDispatcherProvider.defaultDispatcher + SupervisorJob(abstraction.coroutineScope.coroutineContext.job) + CoroutineName("State Scope ($name)"))
        val event = when (val event = transitionParams.unwrappedEvent) {
            is GeneratedEvent -> {
                // Entries from generated events return right after the scope is created. They skip
                // onEventData and onState.
                null
            }
            else -> {
                try {
                    event as Event
                } catch (@Suppress("UNUSED_VARIABLE") exc: ClassCastException) {
                    throw IllegalStateException("Cannot cast `$event` to a subtype of `${AdyenEvent::class.java.simpleName}`!")
                }
            }
        } ?: return
        // Event is erased, so a mismatched event fails only when an override with a concrete
        // parameter type receives it. That ClassCastException is rethrown here with context.
        try {
            runMeasured(fun_ = "handleEventData") {
                onEventData(event)
            }
            handleStateEnter(event, transitionParams)
        } catch (exc: ClassCastException) {
            throw IllegalStateException("Entry transition was triggered by `$event` event but it is not the same event type defined as the state `$this` generic parameter!", exc)
        }
    }

    /**
     * Internal override to terminate any compound operation within the scope defined for the state if destroyed.
     *
     * @see DefaultState.onDoExit
     */
    public final override suspend fun onDoExit(transitionParams: TransitionParams<*>) {
        // The exit hook runs before the scope is cancelled, so it can still use coroutineScope.
        super.onDoExit(transitionParams)
        runMeasured(fun_ = "onStateExitSuspendingMachine") {
            onStateExitSuspendingMachine(transitionParams)
        }
        stateScope?.cancel()
        // After this, coroutineScope fails until the next entry.
        stateScope = null
    }

    /**
     * Function to be executed after entering state. Be careful here, because this call is suspending the state machine processing.
     *
     * @see onState
     */
    public override suspend fun onStateEnterSuspendingMachine(event: Event, params: TransitionParams<*>) {
        super<AdyenEventState>.onStateEnterSuspendingMachine(event, params)
    }

    /**
     * Function to be executed before exiting state. Be careful here, because this call is suspending the state machine processing.
     */
    public override suspend fun onStateExitSuspendingMachine(params: TransitionParams<*>) {
        super<AdyenEventState>.onStateExitSuspendingMachine(params)
    }

    /**
     * Event handler for state event data.
     */
    public override fun onEventData(event: Event) {
        super<AdyenEventState>.onEventData(event)
    }

    /**
     * To be filled by concrete states and executed after [onStateEnterSuspendingMachine].
     */
    public override fun onState(scope: CoroutineScope, event: Event): Job {
        return super<AdyenEventState>.onState(scope, event)
    }


    /**
     * The state name, or the default representation if the state has no name.
     */
    public override fun toString(): String {
        return name ?: super.toString()
    }
}
