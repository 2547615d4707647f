/*
 * Stores transaction sync records and returns either all of them or one looked up by transaction
 * UUID. recordsStream exposes them as a shared flow.
 */
package com.adyen.ipp.api.internal.payment.sync.storage

import kotlinx.coroutines.flow.SharedFlow
import java.util.UUID

internal interface TransactionSyncStorage {
    val recordsStream: SharedFlow<TransactionSyncRecord>
    suspend fun getRecord(transactionUid: UUID): TransactionSyncRecord?
    suspend fun getRecords(): List<TransactionSyncRecord>
    suspend fun storeRecord(record: TransactionSyncRecord)
}
