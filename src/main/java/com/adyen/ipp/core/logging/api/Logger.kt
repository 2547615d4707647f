/*
 * Declares the one-method Logger sink plus extension helpers that wrap a tag and message, a method
 * call or a performance note into a LogType and hand it to log. Each helper fixes the level it
 * logs at.
 */
package com.adyen.ipp.core.logging.api

import com.adyen.ipp.core.logging.internal.DefaultLog
import com.adyen.ipp.core.logging.internal.MethodLog
import com.adyen.ipp.core.logging.internal.PerformanceLog
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.measureTimedValue

/**
 * Logger interface.
 */
interface Logger {
    fun log(log: LogType)
}

/**
 * A null default throwable lets plain messages omit it; e, i, v and w follow the same shape with
 * their own levels.
 */
fun Logger.d(tag: String, message: String, throwable: Throwable? = null) {
    log(
        DefaultLog(
            level = LogLevel.Debug,
            tag = tag,
            message = message,
            throwable = throwable
        )
    )
}

fun Logger.e(tag: String, message: String, throwable: Throwable? = null) {
    log(
        DefaultLog(
            level = LogLevel.Error,
            tag = tag,
            message = message,
            throwable = throwable
        )
    )
}

fun Logger.i(tag: String, message: String, throwable: Throwable? = null) {
    log(DefaultLog(level = LogLevel.Info, tag = tag, message = message, throwable = throwable))
}

@OptIn(ExperimentalTime::class)
internal fun <T> Logger.logTime(tag: String, prefix: String, block: () -> T): T {
    // If block throws, the exception propagates and nothing is logged.
    val timedValue = measureTimedValue(block)
    // The duration is shown in seconds with three decimals, so a 1.5 s block gives "load took
    // 1.500s [PERF]."
    i(tag, "$prefix took ${timedValue.duration.toString(DurationUnit.SECONDS, 3)} [PERF].")
    return timedValue.value
}

internal fun Logger.methodCall(tag: String, method: String, vararg extra: Any?) {
    // The varargs are copied into a list; a call with no extras logs an empty list.
    log(MethodLog(tag, method, extra.toList()))
}

fun Logger.performance(description: String) {
    // Performance notes carry no tag and are always logged at Info.
    log(PerformanceLog(level = LogLevel.Info, description = description))
}

fun Logger.v(tag: String, message: String, throwable: Throwable? = null) {
    log(
        DefaultLog(
            level = LogLevel.Verbose,
            tag = tag,
            message = message,
            throwable = throwable
        )
    )
}

fun Logger.w(tag: String, message: String, throwable: Throwable? = null) {
    log(DefaultLog(level = LogLevel.Warning, tag = tag, message = message, throwable = throwable))
}
