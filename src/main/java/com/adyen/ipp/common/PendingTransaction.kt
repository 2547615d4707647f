package com.adyen.ipp.common

/**
 * A started transaction waiting for its stored reference, handed to the native
 * OnlineTransactionManagerImpl.processReference.
 */
class PendingTransaction
