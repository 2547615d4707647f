package com.adyen.ipp.core

import com.adyen.ipp.core.logging.internal.remote.LogsStorageDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock

internal class DatabaseSyncLoop(val database: LogsStorageDatabase) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs once, then again after every update signal until the scope is no longer active.
        while (scope.isActive) {
            // Loads while holding databaseMutex, so loading never overlaps other holders of that
            // lock.
            database.databaseMutex.withLock { database.loadLogs() }
            // Suspends here until the next update signal arrives.
            database.updateSignal.receive()
        }
    }
}
