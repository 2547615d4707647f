package com.adyen.ipp.common

/**
 * Tracks the payment interface of the transaction in progress: OnlineTransactionManagerImpl (built
 * by PosServiceProvider) and TransactionStatusUseCaseImpl take it from the container and use it in
 * their native members.
 */
interface PaymentInterfaceHandler
