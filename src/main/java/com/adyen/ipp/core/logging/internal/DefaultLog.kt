/*
 * Log record that can go to both Logcat and remote sinks. It holds the level, tag, optional
 * message and optional throwable, and stamps its creation time and category.
 */
package com.adyen.ipp.core.logging.internal

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.LogcatLog
import com.adyen.ipp.core.logging.api.RemoteLog
import java.time.Instant

internal data class DefaultLog(
    override val level: LogLevel,
    override val tag: String,
    override val message: String? = null,
    override val throwable: Throwable? = null
) : LogcatLog, RemoteLog {
    /**
     * The throwable part adds its message and only the first five lines of its stack trace.
     */
    override val description: String =
        tag +
            ": " + message +
            (throwable?.let {
                "\nThrowable: ${it.message ?: ""}\n" +
                    it.stackTraceToString().lines().take(5).joinToString("\n")
            } ?: "")
    /**
     * Taken once at construction, so it is the creation time, not the send time.
     */
    override val date = Instant.now()
    override val category = DefaultLog::class.java.simpleName
}
