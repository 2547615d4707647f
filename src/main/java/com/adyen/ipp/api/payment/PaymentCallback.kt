package com.adyen.ipp.api.payment

/*
 * This interface defines the API of a payment callback.
 */
fun interface PaymentCallback {

    /**
     * Callback method triggered when a payment has been finished, successfully or not.
     */
    fun onPaymentFinished(result: Result<PaymentResult>)
}
