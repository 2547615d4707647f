/*
 * Defines a store of transaction records, each paired with metadata, that callers can stream,
 * count, store or delete by metadata. notificationsStream is a shared flow of added, deleted,
 * updated and integrity-compromised events, each carrying the affected metadata or a reason.
 * Storing returns a sealed result, so callers must handle both the stored wrapper and the
 * not-stored case.
 */
package com.adyen.ipp.api.internal.payment.sync.storage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

internal interface TransactionStorage {
    val notificationsStream: SharedFlow<TransactionStorageNotification>

    fun produceRecords(): Flow<TransactionRecordWrapper>
    suspend fun getRecordsCount(): Int
    suspend fun storeRecord(
        record: TransactionRecord,
        existingMetadata: TransactionMetadata? = null,
    ): TransactionStoreRecordResult
    suspend fun deleteRecord(metadata: TransactionMetadata): Boolean

    sealed interface TransactionStorageNotification {
        data class TransactionAdded(val metadata: TransactionMetadata) : TransactionStorageNotification
        /**
         * corrupted defaults to false, so ordinary deletions need not set it.
         */
        data class TransactionDeleted(val metadata: TransactionMetadata, val corrupted: Boolean = false) : TransactionStorageNotification
        data class TransactionUpdated(val metadata: TransactionMetadata) : TransactionStorageNotification
        data class IntegrityCompromised(val reason: String) : TransactionStorageNotification
    }

    data class TransactionRecordWrapper(val metadata: TransactionMetadata, val record: TransactionRecord)

    sealed interface TransactionStoreRecordResult {
        data class TransactionRecordStored(val wrapper: TransactionRecordWrapper) : TransactionStoreRecordResult
        data object TransactionRecordNotStored : TransactionStoreRecordResult
    }
}
