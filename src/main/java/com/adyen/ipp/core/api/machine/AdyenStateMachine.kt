package com.adyen.ipp.core.api.machine

import kotlinx.coroutines.flow.StateFlow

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
