/*
 * Finishes a batch through the DAO directly, without updateDatabase: it updates the processed
 * entities and deletes the corrupted ones. The two steps are independent, so an SQLException in
 * the update is logged and the delete still runs.
 */
package com.adyen.ipp.core

import android.database.SQLException
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.internal.remote.LogsStorageDatabase
import com.adyen.ipp.core.logging.internal.remote.db.LogEntity

/**
 * Marks the [processedLogs] as processed in the [database] and removes the [corruptedLogs] from the [database].
 */
internal class MarkAndPurgeLogs(
    private val processedLogs: List<LogEntity>,
    private val database: LogsStorageDatabase,
    private val corruptedLogs: List<LogEntity>,
) {

    suspend operator fun invoke() {
        if (processedLogs.isNotEmpty()) {
            try {
                database.dao.update(processedLogs)
            } catch (exception: SQLException) {
                database.logger.e(
                    "LogsStorageDatabase",
                    "Cannot mark logs as processed.",
                    exception
                )
            }
        }
        // An empty corrupted list returns here, so there is no delete call and no deletion
        // message.
        if (corruptedLogs.isEmpty()) return
        // Only SQLException is caught; any other exception from the delete propagates to the
        // caller.
        try {
            database.dao.delete(corruptedLogs)
            // This is written at error level only after the delete succeeds; for example, three
            // entities give "Deleted 3 corrupted log(s)."
            database.logger.e(
                "LogsStorageDatabase",
                "Deleted ${corruptedLogs.size} corrupted log(s)."
            )
        } catch (exception: SQLException) {
            database.logger.e(
                "LogsStorageDatabase",
                "Cannot delete corrupted logs.",
                exception
            )
        }
    }
}
