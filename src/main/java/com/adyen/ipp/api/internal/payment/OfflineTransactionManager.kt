package com.adyen.ipp.api.internal.payment

/**
 * Offline transaction manager as a flavor of [TransactionManager].
 * */
internal interface OfflineTransactionManager : TransactionManager
