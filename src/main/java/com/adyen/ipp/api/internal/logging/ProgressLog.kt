/*
 * Models transaction progress steps (start, completion, cancellation and error) as remote log
 * entries in the "Transaction Progress" category.
 */
package com.adyen.ipp.api.internal.logging

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.RemoteLog
import java.time.Instant

internal sealed class ProgressLog constructor(
    override val level: LogLevel,
    override val description: String
) : RemoteLog {
    override val date: Instant = Instant.now()
    override val category get() = "Transaction Progress"

    /**
     * Entries are equal when level, description and category match; date and subclass are ignored,
     * so repeated identical steps compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressLog) return false
        return level == other.level &&
            description == other.description &&
            category == other.category
    }

    /**
     * Combines the same fields as equals, keeping hashCode consistent with it.
     */
    override fun hashCode(): Int {
        var result = level.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + category.hashCode()
        return result
    }

    class Start : ProgressLog(LogLevel.Info, "Start")

    class Complete : ProgressLog(LogLevel.Info, "Complete")

    /**
     * The description embeds the source's own description after "Cancel: ".
     */
    internal class Cancel(val source: CancellationSource) :
        ProgressLog(LogLevel.Info, "Cancel: ${source.description}")

    class Error(error: String) : ProgressLog(LogLevel.Error, "Error: $error")
}
