package com.adyen.ipp.api.internal.payment.sync

/**
 * Sealed, so direct subtypes such as the online and offline handlers must stay in this package and
 * module.
 */
sealed interface TransactionSyncHandler {
    // Name of the implementation
    val name: String
    suspend fun synchronizeTransactions(): Int
}
