/*
 * Builds a remote log entry for a detected threat, with a fixed category and a description joining
 * the threat text, executed policies and an optional SNAPSHOT marker.
 */
package com.adyen.ipp.maa.api.logging

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.RemoteLog
import java.time.Instant

internal class MonitoringLog(
    override val level: LogLevel,
    threat: String,
    policiesExecuted: List<String>,
    isSnapshot: Boolean = false
) : RemoteLog {
    override val category: String = "Threat Detected"
    override val description: String =
        "$threat | Policies Executed: $policiesExecuted ${if (isSnapshot) "| SNAPSHOT" else ""}"
    /**
     * Set when the entry is constructed.
     */
    override val date: Instant = Instant.now()
}
