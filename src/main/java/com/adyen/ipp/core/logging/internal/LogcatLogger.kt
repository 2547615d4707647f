/*
 * Writes Logcat-capable logs through a LogcatPrinter and ignores every other log type. The message
 * and the whole stack trace are built into one string. A string shorter than maxLogLength is
 * printed in one call. A longer one is split at newlines, then at maxLogLength, so no print call
 * is longer than that limit.
 */
package com.adyen.ipp.core.logging.internal

import com.adyen.ipp.core.logging.api.LogType
import com.adyen.ipp.core.logging.api.LogcatLog
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.internal.logcat.LogcatPrinter

internal class LogcatLogger(
    private val logPrinter: LogcatPrinter,
    private val maxTagLength: Int = 23,
    private val maxLogLength: Int = 2048
) : Logger {
    override fun log(log: LogType) {
        when (log) {
            is LogcatLog -> {
                // The tag is cut to maxTagLength characters, 23 by default.
                val tag = log.tag.take(maxTagLength)
                val msg = buildString {
                    append(log.message).append('\n')
                    val throwable = log.throwable
                    if (throwable != null) {
                        append("Throwable: ${throwable.message ?: ""}")
                            .append('\n')
                        // Empty stack-trace lines are dropped, so they use no space.
                        val lines = throwable.stackTraceToString()
                            .lines()
                            .filter { it.isNotEmpty() }
                        lines.forEach {
                            append(it).append('\n')
                        }
                    }
                }
                if (msg.isBlank()) return

                if (msg.length < maxLogLength) {
                    logPrinter.println(log.level.level, tag, msg)
                    return
                }
                // Chunk logs
                var i = 0
                // Example with maxLogLength 2048: a 5000-character line ending in '\n' prints
                // parts of 2048, 2048 and 904 characters. Then i++ moves past the newline.
                while (i < msg.length) {
                    var newline = msg.indexOf('\n', i)
                    newline = if (newline != -1) newline else msg.length
                    do {
                        val end = newline.coerceAtMost(i + maxLogLength)
                        val part = msg.substring(i, end)
                        logPrinter.println(log.level.level, tag, part)
                        i = end
                    } while (i < newline)
                    i++
                }
            }

            else -> {}
        }
    }
}
