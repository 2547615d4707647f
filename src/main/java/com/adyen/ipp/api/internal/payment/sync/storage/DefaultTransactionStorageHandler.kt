/*
 * Turns transactions into JSON records in TransactionStorage and gives back a reference through
 * which that record can later be updated or deleted. storeTransaction does the first save with no
 * metadata. The returned reference keeps whatever metadata storage last returned and passes it
 * back on each update or delete, so later calls address the same record. A per-reference mutex
 * runs update and delete one at a time, and once delete has run, updates are refused. Storage
 * refusals and serialization errors are logged and reported as null or false rather than thrown.
 */
package com.adyen.ipp.api.internal.payment.sync.storage

import com.adyen.ipp.api.internal.payment.sync.Transaction
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.api.i
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

internal class DefaultTransactionStorageHandler<T : Transaction>(
    private val transactionSerializer: KSerializer<T>,
    private val transactionStorage: TransactionStorage,
    private val json: Json,
    private val logger: Logger,
) : TransactionStorageHandler<T> {

    override suspend fun getStoredTransactionsCount() = transactionStorage.getRecordsCount()

    override suspend fun storeTransaction(transaction: T): TransactionStorageHandler.TransactionReference<T>? {
        // Null metadata asks storage for a new record; if that first save fails, the caller gets
        // no reference at all.
        val initialMetadata = saveTransaction(transaction, null) ?: return null

        return object : TransactionStorageHandler.TransactionReference<T> {

            /**
             * Guards metadata and deleted, so concurrent update and delete calls on one reference
             * cannot interleave.
             */
            private val mutex = Mutex()
            /**
             * Replaced after each successful save, so later updates and the delete use the
             * metadata storage returned most recently.
             */
            private var metadata = initialMetadata
            private var deleted = false

            override suspend fun update(transaction: T): Boolean {
                mutex.withLock {
                    // After delete has run, updates return false without reaching storage.
                    if (deleted) return false
                    val newMetadata = saveTransaction(transaction, metadata)
                    if (newMetadata != null) {
                        // On a failed update the earlier metadata is kept, so the record stays
                        // addressable by its last stored metadata.
                        metadata = newMetadata
                    }
                    return newMetadata != null
                }
            }

            override suspend fun delete() {
                mutex.withLock {
                    if (!deleted) {
                        val result = transactionStorage.deleteRecord(metadata)
                        if (result) {
                            logger.i(
                                "TF.TransactionStorageHandler",
                                "Transaction `${metadata.uid}` deleted.",
                            )
                        } else {
                            logger.e(
                                "TF.TransactionStorageHandler",
                                "Failed to delete transaction `${metadata.uid}`.",
                            )
                        }
                        // Set whether or not deleteRecord succeeded, so a second delete does
                        // nothing and later updates return false.
                        deleted = true
                    }
                }
            }
        }
    }

    /**
     * Non-null metadata marks an update of an existing record. Returns the storage's new metadata
     * on success. Returns null when storage reports not stored or encoding throws
     * SerializationException. Other exceptions are not caught here.
     */
    internal suspend fun saveTransaction(transaction: T, metadata: TransactionMetadata?): TransactionMetadata? {
        return try {
            val record = TransactionRecord(json.encodeToString(transactionSerializer, transaction))
            val result = transactionStorage.storeRecord(record, metadata)

            when (result) {
                is TransactionStorage.TransactionStoreRecordResult.TransactionRecordStored -> {
                    logger.i(
                        "TF.TransactionStorageHandler",
                        if (metadata != null) {
                            "Transaction `${result.wrapper.metadata.uid}` updated."
                        } else {
                            "Transaction `${result.wrapper.metadata.uid}` stored."
                        },
                    )

                    result.wrapper.metadata
                }

                is TransactionStorage.TransactionStoreRecordResult.TransactionRecordNotStored -> {
                    logger.e(
                        "TF.TransactionStorageHandler",
                        if (metadata != null) {
                            "Cannot update transaction `${metadata.uid}`."
                        } else {
                            "Cannot store transaction."
                        },
                    )

                    null
                }
            }
        } catch (e: SerializationException) {
            logger.e("TF.TransactionStorageHandler", "Cannot store transaction.", e)

            null
        }
    }
}
