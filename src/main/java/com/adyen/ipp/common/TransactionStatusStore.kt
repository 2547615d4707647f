package com.adyen.ipp.common

/**
 * Store of the last transaction status, cleared by ClearTransactionStatusUseCaseImpl (native).
 */
interface TransactionStatusStore
