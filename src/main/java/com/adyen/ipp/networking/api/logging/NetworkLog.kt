/*
 * Turns network requests and responses into remote log entries; each subclass builds the
 * description from its url and passes webapp as the category suffix.
 */
package com.adyen.ipp.networking.api.logging

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.RemoteLog
import java.time.Instant

sealed class NetworkLog(
    override val description: String,
    suffix: String,
) : RemoteLog {
    data class Request(val url: String, val webapp: String) : NetworkLog(
        description = "Request url: $url",
        suffix = webapp,
    )

    data class Response(
        val url: String,
        val result: String,
        val webapp: String,
    ) : NetworkLog(description = "Response url: $url result: $result", suffix = webapp)

    override val level: LogLevel = LogLevel.Info
    override val category: String = "Network - $suffix"
    /**
     * Stamped once, when the entry is constructed.
     */
    override val date: Instant = Instant.now()
}
