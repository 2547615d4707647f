/*
 * Wraps the chunked deletion of the given logs in a DeleteLogsInChunks action and hands it to the
 * database's updateDatabase.
 */
package com.adyen.ipp.core

import com.adyen.ipp.core.logging.internal.remote.LogsStorageDatabase
import com.adyen.ipp.core.logging.internal.remote.RemoteLogWrapper
import kotlinx.coroutines.CoroutineScope

internal class UpdateLogsDatabaseTask(
    private val database: LogsStorageDatabase,
    private val logs: List<RemoteLogWrapper>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only built here; when it runs is up to updateDatabase.
        val deleteLogsInChunks = DeleteLogsInChunks(this@`UpdateLogsDatabaseTask`.logs, this@`UpdateLogsDatabaseTask`.database)
        this@`UpdateLogsDatabaseTask`.database.updateDatabase(deleteLogsInChunks)
    }
}
