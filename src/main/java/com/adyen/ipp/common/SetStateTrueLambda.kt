/*
 * Suspend lambda of two arguments that sets a Compose MutableState<Boolean> to true and completes
 * without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class SetStateTrueLambda(
    @JvmField val state: MutableState<Boolean>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Ignores value. Each call builds a fresh instance that shares the same state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SetStateTrueLambda(state, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Ignores p1 and runs the body at once on a new instance, resuming it with a Unit success.
        return SetStateTrueLambda(state, p2 as Continuation<Any?>).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows if the resume carried an exception, so the state stays unchanged in that case.
        result.getOrThrow()
        state.value = true
        return Unit
    }
}
