/*
 * Info-level command entry that goes both to logcat and to the remote log; its description doubles
 * as the logcat message.
 */
package com.adyen.ipp.api.internal.logging

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.LogcatLog
import com.adyen.ipp.core.logging.api.RemoteLog
import java.time.Instant

internal data class CommandLog(
    override val description: String,
    override val tag: String = "Command"
) : LogcatLog, RemoteLog {
    override val level = LogLevel.Info
    override val category = "Command"
    /**
     * Set when the object is built; as a body property it is left out of data-class equality and
     * copy.
     */
    override val date: Instant = Instant.now()
    override val message = description
    override val throwable: Throwable? get() = null
}
