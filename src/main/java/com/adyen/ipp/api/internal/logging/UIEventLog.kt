/*
 * Wraps a UI event name as an Info-level remote log entry in the "UI Event" category; its date is
 * excluded from data-class equality.
 */
package com.adyen.ipp.api.internal.logging

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.RemoteLog
import java.time.Instant

internal data class UIEventLog(
    val event: String
) : RemoteLog {
    override val level = LogLevel.Info
    override val category = "UI Event"
    override val description = event
    override val date: Instant = Instant.now()
}
