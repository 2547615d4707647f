package com.adyen.ipp.core.api.machine

import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.nsk.kstatemachine.statemachine.CreationArguments
import ru.nsk.kstatemachine.statemachine.StateMachine
import ru.nsk.kstatemachine.statemachine.createStateMachine
import ru.nsk.kstatemachine.statemachine.destroyBlocking
import ru.nsk.kstatemachine.statemachine.stop
import ru.nsk.kstatemachine.visitors.export.exportToMermaid

/**
 * [StateMachine] implementation for [AdyenStateMachine]. Containing logic to create & handle state machine operations.
 *
 * It offers an [Event] handling mechanism, more exactly can send events from outside with [processEvent].
 * It performs any action on a special state scope.
 * And it is retaining the current [AdyenState] itself.
 *
 * @param initialState Initial state to be set on [start].
 * @param stateClass Kotlin class of [State] type. Used to filter the active states of the machine.
 * @param name Optional name of the machine.
 * @param start Whether the machine to be started after initialization. Otherwise, the runtime time should call [start] externally.
 * @param startingArguments Creation arguments for the state machine.
 * @param coroutineDispatcherProvider Provider of the dispatchers used for any operation at runtime inside the state machine.
 * @param init Configuration function for the state machine creation.
 *
 * @see InternalAdyenStateMachine
 * @see StateMachine
 */
public class DefaultAdyenStateMachine<Event : AdyenEvent, State : AdyenState> @PublishedApi internal constructor(initialState: State, stateClass: KClass<State>, name: String?, start: Boolean, startingArguments: CreationArguments, coroutineDispatcherProvider: CoroutineDispatcherProvider, init: suspend (AdyenStateMachineBuilder).() -> Unit) : InternalAdyenStateMachine<Event, State> {
    internal val dispatcher: CoroutineDispatcher
    internal val parentScope: CoroutineScope
    internal val statesScope: CoroutineScope
    public override val machine: Deferred<StateMachine>
    internal val mutableState: MutableStateFlow<State>

    init {
        // start, stop and processEvent all switch to this dispatcher, so machine operations run
        // one at a time.
        dispatcher = coroutineDispatcherProvider.singleThreadDispatcher
        parentScope = CoroutineScope(dispatcher + SupervisorJob() + CoroutineName("State Machine Parent Scope"))
        // This is a child of the parent scope's job, so cancelling parentScope in close also
        // cancels it.
        statesScope = CoroutineScope(coroutineDispatcherProvider.defaultDispatcher + SupervisorJob(parentScope.coroutineContext.job) + CoroutineName("State Machine States Scope"))
        // Creation is asynchronous, so the machine may not exist yet when the constructor returns.
        machine = statesScope.async {
            createStateMachine(
                scope = statesScope,
                name = name,
                start = start,
                creationArguments = startingArguments,
            ) {
                AdyenStateMachineBuilderImpl(this).init()
                addListener(MachineStateListener(stateClass, this@DefaultAdyenStateMachine))
            }
        }
        // Observers see initialState until the first transition completes.
        mutableState = MutableStateFlow(initialState)
    }

    /**
     * Current state flow that could be listened by others.
     */
    public override val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * @see InternalAdyenStateMachine.processEventUnconditionally
     */
    public override suspend fun processEventUnconditionally(event: Event) {
        super<InternalAdyenStateMachine>.processEventUnconditionally(event)
    }

    /**
     * @see InternalAdyenStateMachine.start
     */
    public override suspend fun start(stopFirst: Boolean) {
        withContext(dispatcher) {
            // This suspends until creation has finished.
            val stateMachine = machine.await()
            if (stopFirst) stateMachine.stop()
            stateMachine.start()
        }
    }

    /**
     * @see InternalAdyenStateMachine.stop
     */
    public override suspend fun stop() {
        withContext(dispatcher) {
            machine.await().stop()
        }
    }

    /**
     * Terminates destroying the machine gracefully and [parentScope], while **blocking** the thread till the whole job is closed.
     *
     * @see StateMachine.destroyBlocking
     */
    public override fun close() {
        try {
            // This blocks the calling thread until destruction ends. If creation has not finished,
            // getCompleted throws, and the catch below swallows it.
            machine.getCompleted().destroyBlocking()
        } catch (e: IllegalStateException) {
            // The machine has not been created yet.
        } finally {
            // This runs even when destruction fails or the machine was never created.
            parentScope.cancel()
        }
    }

    /**
     * @see InternalAdyenStateMachine.exportToMermaid
     */
    public override suspend fun exportToMermaid(): String {
        // Unlike start and stop, this suspends until creation finishes.
        val stateMachine = machine.await()
        return stateMachine.exportToMermaid(true)
    }

    /**
     * Passes an event to the machine, on the machine's single thread dispatcher.
     */
    public override suspend fun processEvent(event: Event) {
        withContext(dispatcher) {
            processEventUnconditionally(event)
        }
    }
}
