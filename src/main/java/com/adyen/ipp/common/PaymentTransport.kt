package com.adyen.ipp.common

/**
 * The transport of a PaymentController: awaitResult suspends until the payment's result has come.
 */
interface PaymentTransport {
    suspend fun awaitResult()
}
