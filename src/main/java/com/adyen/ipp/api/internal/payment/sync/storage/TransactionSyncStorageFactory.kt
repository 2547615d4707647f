/*
 * Creates a TransactionSyncStorage from its name, which is the only input each call takes.
 */
package com.adyen.ipp.api.internal.payment.sync.storage

internal interface TransactionSyncStorageFactory {
    fun createTransactionSyncStorage(name: String): TransactionSyncStorage
}
