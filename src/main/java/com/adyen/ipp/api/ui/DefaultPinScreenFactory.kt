/*
 * Looks up the PIN screen for a payment type in the map given at construction, returning null when
 * none is registered.
 */
package com.adyen.ipp.api.ui

import com.adyen.ipp.api.internal.ui.PaymentType
import com.adyen.ipp.api.internal.ui.PinScreen
import com.adyen.ipp.api.internal.ui.PinScreenFactory

internal class DefaultPinScreenFactory(
    private val pinScreens: Map<PaymentType, PinScreen>
) : PinScreenFactory {
    override fun getPinScreen(paymentType: PaymentType): PinScreen? {
        return pinScreens[paymentType]
    }
}
