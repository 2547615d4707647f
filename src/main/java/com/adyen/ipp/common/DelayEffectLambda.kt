/*
 * Coroutine body that waits out whatever is left of a timeout measured from a stored start time,
 * then sets a flag and runs the current callback. If flagState is already true, the wait is
 * skipped. Otherwise the remaining time is computed from startTimeState and delayed, with label 1
 * marking the resume after the delay. Both paths end with flagState true and one call of the
 * function that newValue holds at that moment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.delay

class DelayEffectLambda(
    @JvmField val timeoutMillis: Long,
    @JvmField val flagState: MutableState<Boolean>,
    @JvmField val startTimeState: MutableLongState,
    @JvmField val newValue: State<() -> Unit>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DelayEffectLambda(timeoutMillis, flagState, startTimeState, newValue, completion as Continuation<Any?>)

    /**
     * Each call goes through create, so every run starts from a new instance at label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as DelayEffectLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                if (!flagState.value) {
                    val currentTime = System.currentTimeMillis()
                    val elapsedTime = currentTime - startTimeState.longValue
                    // Example: timeoutMillis 5000 and a start 3000 ms ago give a 2000 ms delay. If
                    // more than 5000 ms have passed, the value is negative, and delay returns at
                    // once for values that are not positive.
                    val remainingTime = (timeoutMillis - elapsedTime)
                    // The label is set before the delay, so the resume after a suspended delay
                    // enters branch 1.
                    label = 1
                    val wait: suspend () -> Unit = { delay(remainingTime) }
                    if (wait.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }

            1 -> result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        flagState.value = true
        // The State is read only now, so the callback that runs is the one held when the wait
        // ends, not the one held at launch.
        newValue.value.invoke()
        return Unit
    }
}
