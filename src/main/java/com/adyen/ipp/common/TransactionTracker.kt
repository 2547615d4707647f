package com.adyen.ipp.common

/**
 * Tracks the transaction in progress for OnlineTransactionManagerImpl, whose native members use it.
 */
interface TransactionTracker
