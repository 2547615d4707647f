/*
 * Deletes the given logs from the database by id in batches, then logs how many were requested
 * versus how many the database reports deleted.
 */
package com.adyen.ipp.core

import com.adyen.ipp.core.logging.api.i
import com.adyen.ipp.core.logging.internal.remote.LogsStorageDatabase
import com.adyen.ipp.core.logging.internal.remote.RemoteLogWrapper

internal class DeleteLogsInChunks(
    private val logs: List<RemoteLogWrapper>,
    private val database: LogsStorageDatabase
) : suspend () -> Unit {
    public override suspend fun invoke() {
        val logsListIds = this@`DeleteLogsInChunks`.logs.map { log -> log.id }
        var newDeletedItems = 0
        // Ids are deleted in chunks of at most 999 per query
        for (deleteIdsList in logsListIds.chunked(999)) {
            val deleted = this@`DeleteLogsInChunks`.database.dao.deleteByIds(deleteIdsList)
            // Sums the counts each batch reports.
            newDeletedItems += deleted
        }
        val desc = "Items to delete: ${this.logs.size}, deleted: $newDeletedItems."
        this@`DeleteLogsInChunks`.database.logger.i("LogsStorageDatabase", desc)
    }
}
