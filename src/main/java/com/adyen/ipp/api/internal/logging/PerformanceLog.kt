/*
 * Turns a flow of payment-UI milestones into performance log lines, adding the time from
 * initiation to the transaction result. Consecutive repeats are dropped, each remaining milestone
 * is logged by name, and a UI_FINISH line is written when the collecting job completes.
 */
package com.adyen.ipp.api.internal.logging

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.performance
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan

/**
 * The cause is ignored, so UI_FINISH is logged the same way on normal completion, failure or
 * cancellation.
 */
internal fun Logger.logUiFinish(cause: Throwable?) =
    performance("UI_FINISH")

// Formats a duration as an ISO-like time of day, e.g. T00:01:02.345Z
internal fun Duration.toLogValue(): String =
    toComponents { hours, minutes, seconds, nanoseconds ->
        String.format(Locale.ROOT, "T%02d:%02d:%02d.%03dZ", hours, minutes, seconds, nanoseconds / 1_000_000)
    }

@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTime::class)
internal suspend fun Flow<PerformanceLog>.collectLogs(
    logger: Logger,
    timeSource: TimeSource = TimeSource.Monotonic
) {
    // Registered before collection starts, so UI_FINISH is written however collection ends.
    coroutineContext
        .job
        .invokeOnCompletion(logger::logUiFinish)
    var start: TimeMark? = null
    distinctUntilChanged()
        .scan<PerformanceLog, PerformanceLog?>(null) { _, current -> current }
        .filterNotNull()
        .onEach { log ->
            val elapsed = when (log) {
                PerformanceLog.UI_INITIATING -> {
                    start = timeSource.markNow()
                    null
                }
                // No elapsed suffix is added if no UI_INITIATING came first; a later UI_INITIATING
                // restarts the clock.
                PerformanceLog.UI_TRANSACTION_RESULT -> start?.elapsedNow()?.toLogValue()
                else -> null
            }
            logger.performance(if (elapsed == null) log.name else "${log.name} $elapsed")
        }
        .collect()
}

/**
 * The payment UI's milestones that go to the performance log, by name.
 */
internal enum class PerformanceLog {
    UI_INITIATING,
    UI_AUTHORIZING,
    UI_AUTHORIZING_PIN,
    UI_SHOW_PIN,
    UI_TRANSACTION_RESULT,
}
