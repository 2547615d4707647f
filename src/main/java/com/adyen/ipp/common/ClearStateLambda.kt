/*
 * Runs as a suspend lambda that clears the string data stored under ConfigurationStorageKey.name
 * in the owner's snapshot store, then emits ConfigurationState.NotReady on the owner's stateFlow.
 * Both create and invoke build a fresh instance for the same owner, and invoke starts it at once
 * with a successful Unit result. Each resume re-enters invokeSuspend, which reads labelInt to skip
 * the steps that have already finished.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationStateHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ClearStateLambda(
    @JvmField val owner: ConfigurationRepository,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Holds the resume point: 0 before the clear, 1 once the clear has been started, 2 once the
     * emit has been started. It is set before each call, so a later resume lands just after that
     * call.
     */
    @JvmField
    var labelInt: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ClearStateLambda(owner, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return ClearStateLambda(owner, completion).invokeSuspend(Result.success(Unit))
    }

    // Clears the stored configuration data, then reports the configuration as not ready.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (labelInt) {
            0 -> {
                // Rethrows a failure handed in at start; the branches for 1 and 2 do the same on
                // resume.
                result.getOrThrow()
                val store = owner.snapshotStore
                labelInt = 1
                // The cast requires ConfigurationStorageReader; any other store throws
                // ClassCastException.
                val storage = (store as ConfigurationStorageReader).storage
                val clearStringData = storage::clearStringData as (String, Continuation<Any?>) -> Any?
                if (clearStringData(ConfigurationStorageKey.name, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Resumed after the clear has finished: rethrow any failure, then fall through to the
            // emit below.
            1 -> result.getOrThrow()
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val stateFlow = owner.stateFlow
        val notReady = ConfigurationStateHandler.ConfigurationState.NotReady
        labelInt = 2
        val emit = stateFlow::emit as (Any?, Continuation<Any?>) -> Any?
        if (emit(notReady, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
