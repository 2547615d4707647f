package com.adyen.ipp.api.warmup

/**
 * Exception for when a warm up is attempted but the transaction is in progress.
 */
class TransactionInProgressException :
    Exception("Transaction is in progress")
