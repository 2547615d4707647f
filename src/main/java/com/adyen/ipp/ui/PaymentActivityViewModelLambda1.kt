/*
 * Supplies a PaymentViewModel for the held activity through a native invoke. Loader.l runs once,
 * when the class initializes.
 */
package com.adyen.ipp.ui

import com.adyen.ipp.api.internal.payment.ui.PaymentViewModel
import ipp_pm.Loader

internal class PaymentActivityViewModelLambda1(private val activity: PaymentActivity) :
    () -> PaymentViewModel {

    external override operator fun invoke(): PaymentViewModel

    companion object {
        init {
            Loader.l(-357708011)
        }
    }
}
