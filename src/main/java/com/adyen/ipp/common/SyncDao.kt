package com.adyen.ipp.common

import java.util.UUID

/**
 * Data access for the transactions_sync table; TransactionSyncDao is Room's implementation.
 */
interface SyncDao {
    suspend fun insert(entity: TransactionSyncEntity)

    /** Every row, oldest timestamp first. */
    suspend fun getAll(): List<TransactionSyncEntity>

    /** The row of the given transaction, or null when there is none. */
    suspend fun getByUid(uid: UUID): TransactionSyncEntity?
}
