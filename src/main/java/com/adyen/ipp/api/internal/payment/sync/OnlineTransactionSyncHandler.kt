package com.adyen.ipp.api.internal.payment.sync

/**
 * Handles synchronization of online transactions.
 */
interface OnlineTransactionSyncHandler: TransactionSyncHandler
