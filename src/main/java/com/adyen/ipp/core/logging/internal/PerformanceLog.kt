/*
 * Remote-only log with a caller-written description. It is stamped with its creation time and uses
 * the class's simple name as its category.
 */
package com.adyen.ipp.core.logging.internal

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.RemoteLog
import java.time.Instant

internal data class PerformanceLog(
    override val level: LogLevel,
    override val description: String
) : RemoteLog {
    override val date: Instant = Instant.now()
    override val category: String = PerformanceLog::class.java.simpleName
}
