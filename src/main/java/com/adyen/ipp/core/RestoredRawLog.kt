package com.adyen.ipp.core

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.RawLog
import java.time.Instant

/**
 * Plain [RawLog] holding its level, category, description and date.
 */
internal data class RestoredRawLog(
    override val level: LogLevel,
    override val category: String,
    override val description: String,
    override val date: Instant
) : RawLog
