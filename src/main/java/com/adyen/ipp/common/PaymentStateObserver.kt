/*
 * Suspends until the owner's transport, cast to PaymentTransport, yields its result.
 */
package com.adyen.ipp.common

internal class PaymentStateObserver(
    private val owner: PaymentController
) {
    suspend fun observe() {
        (owner.transport as PaymentTransport).awaitResult()
    }
}
