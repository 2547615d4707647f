/*
 * Suspend lambda that logs each PerformanceLog it receives and times the span from UI_INITIATING
 * to UI_TRANSACTION_RESULT. The start mark lives in a shared Ref, so every instance produced by
 * create reads and updates the same timer. create stores the incoming value in log, invoke builds
 * such an instance and runs its body at once, and the body never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.logging.PerformanceLog
import com.adyen.ipp.api.internal.logging.toLogValue
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.performance
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlin.time.TimeMark
import kotlin.time.TimeSource

class PerformanceLogLambda(
    @JvmField val startTime: Ref.ObjectRef<TimeMark?>,
    @JvmField val logger: Logger,
    @JvmField val timeSource: TimeSource,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField var log: Any? = null

    /**
     * Copying the value into log is how the PerformanceLog reaches invokeSuspend, which casts it
     * back.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = PerformanceLogLambda(startTime, logger, timeSource, completion as Continuation<Any?>)
        lambda.log = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as PerformanceLogLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val log = this.log as PerformanceLog
        result.getOrThrow()

        val currentStartTime = startTime.element
        // Measured before the branch, so UI_TRANSACTION_RESULT reports the time since the stored
        // mark. In the UI_INITIATING branch the duration is computed but not used.
        val duration = currentStartTime?.elapsedNow()

        logger.performance(log.name)

        when (log) {
            PerformanceLog.UI_INITIATING -> {
                // Set start time only if it hasn't started yet to capture the real duration when result is received.
                if (startTime.element == null) {
                    startTime.element = timeSource.markNow()
                }
            }

            PerformanceLog.UI_TRANSACTION_RESULT -> {
                // With no earlier UI_INITIATING there is no mark and nothing is logged. Otherwise
                // the elapsed Duration is logged after formatting by toLogValue.
                if (duration != null)
                    logger.performance("UI_TRANSACTION_DURATION " + duration.toLogValue())
                // Clearing the mark lets the next UI_INITIATING start a new span. A second result
                // with no new start logs no duration.
                startTime.element = null
            }

            else -> {
            }
        }

        return Unit
    }
}
