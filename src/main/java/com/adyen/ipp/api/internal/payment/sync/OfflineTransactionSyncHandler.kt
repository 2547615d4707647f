package com.adyen.ipp.api.internal.payment.sync

/**
 * Handles synchronization of offline transactions.
 */
interface OfflineTransactionSyncHandler: TransactionSyncHandler
