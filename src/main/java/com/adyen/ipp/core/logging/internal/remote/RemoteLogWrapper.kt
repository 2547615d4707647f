/*
 * Wraps a remote log with an id, a group id and a level, and flags it as raw when it is a RawLog.
 */
package com.adyen.ipp.core.logging.internal.remote

import com.adyen.ipp.core.logging.api.LogLevel
import com.adyen.ipp.core.logging.api.RawLog
import com.adyen.ipp.core.logging.api.RemoteLog
import java.util.UUID

internal data class RemoteLogWrapper(
    val id: UUID,
    val groupId: String,
    val level: LogLevel,
    val log: RemoteLog,
    val isRaw: Boolean = false,
) {
    companion object {
        /**
         * Each call draws a fresh random UUID, so wrapping the same log twice gives two different
         * ids.
         */
        fun create(groupId: String, level: LogLevel, log: RemoteLog) = RemoteLogWrapper(UUID.randomUUID(), groupId, level, log, log is RawLog)
    }
}
