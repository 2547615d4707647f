package com.adyen.ipp.core.api.machine

import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import kotlinx.coroutines.flow.StateFlow
import ru.nsk.kstatemachine.statemachine.CreationArguments
import ru.nsk.kstatemachine.statemachine.buildCreationArguments

/**
 * Current state is exposed as a StateFlow, and close comes from AutoCloseable.
 */
interface AdyenStateMachine<Event : AdyenEvent, State : AdyenState> : AutoCloseable {
    val state: StateFlow<State>

    suspend fun processEvent(event: Event)

    suspend fun start(stopFirst: Boolean = false)

    suspend fun stop()

    suspend fun exportToMermaid(): String
}

/**
 * Creates an Adyen state machine.
 *
 * @param[Event] event type
 * @param[State] state type
 * @param[coroutineDispatcherProvider] expected [CoroutineDispatcherProvider]
 * @param[initialState] initial [State] state
 * @param[name] state machine name
 * @param[start] automatically start state machine if true
 * @param[startingArguments] pass arguments for starting state machine immediately
 * @param[init] for adding states
 */
@Suppress(
    "UNUSED",
    "FINAL_UPPER_BOUND",
    "WRONG_VISIBILITY_MODIFIER_FOR_INLINE_PUBLIC_API_FUNCTION",
)
/**
 * State is reified so its class reaches the machine from the call site; Event is not, and only
 * fixes the returned type. The machine stays unstarted unless start is true, and startingArguments
 * default to arguments built with no settings.
 */
public inline fun <Event : AdyenEvent, reified State : AdyenState> createAdyenStateMachine(
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    initialState: State,
    name: String? = null,
    start: Boolean = false,
    startingArguments: CreationArguments = buildCreationArguments {},
    noinline init: suspend AdyenStateMachineBuilder.() -> Unit,
): AdyenStateMachine<Event, State> =
    DefaultAdyenStateMachine(
        initialState, State::class,
        name, start, startingArguments, coroutineDispatcherProvider, init,
    )
