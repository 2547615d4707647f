package com.adyen.ipp.core

import com.adyen.ipp.core.logging.api.i
import com.adyen.ipp.core.logging.internal.remote.LogsStorageDatabase
import com.adyen.ipp.core.logging.internal.remote.RemoteLogWrapper
import com.adyen.ipp.core.logging.internal.remote.db.LogEntity
import java.util.UUID

/**
 * Updates the [database] state with the [logs] that are about to be re-queued.
 * If the [fullReset] is set to true, the processed state of every log is reset
 * by its ID. Otherwise, logs that can be converted to entities are updated and
 * only the processed state of the remaining ones is reset.
 */
internal class RequeueLogsUpdate(
    private val database: LogsStorageDatabase,
    private val fullReset: Boolean,
    private val logs: List<RemoteLogWrapper>,
) {

    suspend operator fun invoke() {
        database.updateDatabase {
            val updateSize = if (fullReset) {
                // Each log is reset by id, so updateSize always equals logs.size.
                logs.map {
                    database.dao.resetProcessedState(it.id)
                }.size
            } else {
                val updatedLogs = mutableListOf<LogEntity>()
                val failedToRestoreIds = mutableListOf<UUID>()
                logs.forEach {
                    // Logs that convert get their stored entity rewritten. The others only have their
                    // processed state reset.
                    val logEntity = database.toLogEntity(it)
                    if (logEntity != null) {
                        updatedLogs.add(logEntity)
                    } else {
                        failedToRestoreIds.add(it.id)
                    }
                }
                failedToRestoreIds.onEach { database.dao.resetProcessedState(it) }
                // An empty update list skips the dao call.
                if (updatedLogs.isNotEmpty()) {
                    database.dao.update(updatedLogs)
                }
                // Always equals logs.size. For example, 5 logs with 2 failed conversions give 3
                // updated and 2 reset, which is 5.
                updatedLogs.size + failedToRestoreIds.size
            }
            database.logger.i(
                "LogsStorageDatabase",
                "Items re-queued: ${logs.size}, updated: $updateSize.",
            )
        }
    }
}
