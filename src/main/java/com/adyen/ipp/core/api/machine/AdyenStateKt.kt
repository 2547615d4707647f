/*
 * Extension helpers for states. They send events to the owning machine while ignoring
 * IllegalArgumentException, read the dispatcher provider through the machine's coroutine
 * abstraction, and walk up the parent chain to find an ancestor of a given type.
 */
@file:JvmName("AdyenStateKt")

package com.adyen.ipp.core.api.machine

import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal var executionTimeThreshold: Duration = 100.toDuration(DurationUnit.MILLISECONDS)

suspend fun <Event : AdyenEvent> AdyenState.processEvent(event: Event) {
    try {
        machine.processEvent(event)
    }catch (e: IllegalArgumentException) {
        // ignore
    }
}

/**
 * The cast throws unless the machine's coroutine abstraction is an AdyenCoroutineAbstraction.
 */
val <Event : AdyenEvent> AdyenEventState<Event>.coroutineDispatcherProvider: CoroutineDispatcherProvider
    get() = (machine.coroutineAbstraction as AdyenCoroutineAbstraction).coroutineDispatcherProvider

inline fun <reified Parent : AdyenState> AdyenState.requireParent(): Parent {
    var parent = parent
    do {
        if (parent is Parent) {
            return parent
        }
        parent = parent?.parent
    } while (parent != null)

    // Reached when the parent chain runs out, including when the state has no parent at all.
    error("Cannot find parent of type `${Parent::class.simpleName}`!")
}
