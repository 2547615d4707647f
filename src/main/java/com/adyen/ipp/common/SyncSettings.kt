package com.adyen.ipp.common

/**
 * Sync settings that PaymentTransactionSyncManager's native constructor turns into its
 * TransactionSyncConfiguration.
 */
class SyncSettings
