package com.adyen.ipp.common

/**
 * The payment interface handler that TransactionStatusUseCaseImpl and PosServiceProvider take from
 * the container; used by their native members.
 */
interface PaymentInterfaceHandler
