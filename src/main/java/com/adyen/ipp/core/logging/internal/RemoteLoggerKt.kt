package com.adyen.ipp.core.logging.internal

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.RemoteLog
import kotlin.time.Duration.Companion.seconds

internal val minLogLevel = LogLevel.Info

internal val batchLogsTimeoutDefault = 10.seconds

/**
 * Rough estimated size of this object if serialized in its most verbose format.
 */
internal fun RemoteLog.estimatedSizeInBytes() =
    description.toByteArray(Charsets.UTF_8).size + category.toByteArray(Charsets.UTF_8).size + 200

/**
 * Returns the estimated byte overhead of a log's metadata (everything except the description chunk).
 */
internal fun getOverheadSizeInBytes(log: RemoteLog) =
    log.category.toByteArray(Charsets.UTF_8).size + 200
