/*
 * Wraps one piece of a split RemoteLog, keeping the source log's level, category and date.
 */
package com.adyen.ipp.core.logging.internal

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.RemoteLog

internal class ChunkedLog(log: RemoteLog, index: Int, total: Int, chunk: String) : RemoteLog {
    override val level: LogLevel = log.level
    override val category: String = log.category
    /**
     * The index is zero-based, so index 0 of 3 becomes "[1/3] chunk".
     */
    override val description = "[${index + 1}/$total] $chunk"
    override val date = log.date
}
