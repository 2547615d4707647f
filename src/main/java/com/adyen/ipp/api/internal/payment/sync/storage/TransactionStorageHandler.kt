package com.adyen.ipp.api.internal.payment.sync.storage

import com.adyen.ipp.api.internal.payment.sync.Transaction

internal interface TransactionStorageHandler<T : Transaction> {
    /**
     * Keep the returned reference to update or delete this stored transaction later; null when
     * the transaction could not be stored.
     */
    suspend fun storeTransaction(transaction: T): TransactionReference<T>?
    suspend fun getStoredTransactionsCount(): Int

    interface TransactionReference<T> {
        suspend fun update(transaction: T): Boolean
        suspend fun delete()
    }
}
