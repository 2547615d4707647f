package com.adyen.ipp.core

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.RemoteLog
import java.time.Instant

/**
 * Plain [RemoteLog] holding its level, category, description and date.
 */
internal data class RestoredRemoteLog(
    override val level: LogLevel,
    override val category: String,
    override val description: String,
    override val date: Instant
) : RemoteLog
