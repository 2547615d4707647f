/*
 * Maps a pair of PerformanceLog values to the one to report, as a three-argument suspend lambda
 * that never suspends. invoke builds a fresh instance holding p1 in result and p2 in current, then
 * runs it at once with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.logging.PerformanceLog
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class PerformanceLogTransformLambda(
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<PerformanceLog, PerformanceLog, Continuation<Any?>, Any?> {

    @JvmField var result: PerformanceLog? = null
    @JvmField var current: PerformanceLog? = null

    override fun invoke(p1: PerformanceLog, p2: PerformanceLog, completion: Continuation<Any?>): Any? {
        val lambda = PerformanceLogTransformLambda(completion)
        lambda.result = p1
        lambda.current = p2
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val first = this.result
        val second = current
        // Rethrows a failure handed in before any comparison is made.
        result.getOrThrow()

        // Showing the PIN prompt followed by authorising is reported as PIN authorisation.
        return if (first == PerformanceLog.UI_SHOW_PIN && second == PerformanceLog.UI_AUTHORIZING) {
            PerformanceLog.UI_AUTHORIZING_PIN
        } else {
            // Any other pair yields the second value unchanged; for example, UI_AUTHORIZING
            // followed by UI_SHOW_PIN gives UI_SHOW_PIN.
            second
        }
    }
}
