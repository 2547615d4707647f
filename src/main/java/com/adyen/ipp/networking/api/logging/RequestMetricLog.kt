/*
 * Wraps request metrics as a remote log entry in the APICall category, whose description carries
 * the metrics as JSON passed through encodeToBase64.
 */
package com.adyen.ipp.networking.api.logging

import com.adyen.ipp.core.api.ext.asString
import com.adyen.ipp.core.api.ext.encodeToBase64
import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.RemoteLog
import java.time.Instant
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class RequestMetricLog(
    internal val requestMetricData: RequestMetricData,
    private val json: Json,
    override val level: LogLevel = LogLevel.Info,
) : RemoteLog {
    override val date: Instant = Instant.now()
    override val category: String = "APICall"
    /**
     * Encoded once at construction, using the supplied Json settings.
     */
    override val description: String = json.encodeToString(requestMetricData).encodeToBase64().asString()
}
