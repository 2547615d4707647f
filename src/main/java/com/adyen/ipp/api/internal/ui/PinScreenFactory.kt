/*
 * Declares a lookup of the PIN screen for a payment type, which may return null.
 */
package com.adyen.ipp.api.internal.ui

internal interface PinScreenFactory {
    fun getPinScreen(paymentType: PaymentType): PinScreen?
}
