package com.adyen.ipp.api.internal.payment

/**
 * Online transaction manager as a flavor of [TransactionManager].
 */
internal interface OnlineTransactionManager : TransactionManager
