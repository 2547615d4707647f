package com.adyen.ipp.api.internal.payment.sync

/**
 * A handler that synchronises stored transactions: the online and offline handlers here, and the
 * sync coordinator of the sync package.
 */
interface TransactionSyncHandler {
    // Name of the implementation
    val name: String
    suspend fun synchronizeTransactions(): Int
}
