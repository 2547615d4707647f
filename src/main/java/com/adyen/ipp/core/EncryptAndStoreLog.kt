/*
 * Turns one remote log wrapper into a database entity with the database's toLogEntity, then
 * inserts it inside updateDatabase. If the conversion returns null, an error naming the log is
 * written and nothing is stored.
 */
package com.adyen.ipp.core

import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.internal.remote.LogsStorageDatabase
import com.adyen.ipp.core.logging.internal.remote.RemoteLogWrapper

/**
 * Adds the [wrapper] to the [database].
 */
internal class EncryptAndStoreLog(
    private val database: LogsStorageDatabase,
    private val wrapper: RemoteLogWrapper,
) {
    suspend operator fun invoke() {
        val entity = database.toLogEntity(wrapper)
        if (entity == null) {
            database.logger.e(
                "LogsStorageDatabase",
                "Cannot encrypt log `${wrapper.log}`",
            )
            return
        }
        database.updateDatabase {
            database.dao.insert(entity)
        }
    }
}
