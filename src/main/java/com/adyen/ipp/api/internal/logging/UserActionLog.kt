/*
 * Records a user action as an Info entry for logcat under tag "Action" and for the remote log
 * under "User Action", with no throwable attached.
 */
package com.adyen.ipp.api.internal.logging

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.LogcatLog
import com.adyen.ipp.core.logging.api.RemoteLog
import java.time.Instant

internal data class UserActionLog(
    override val description: String
) : LogcatLog, RemoteLog {
    override val level = LogLevel.Info
    override val category = "User Action"
    override val date: Instant = Instant.now()
    override val tag = "Action"
    override val message = description
    override val throwable: Throwable? get() = null
}
