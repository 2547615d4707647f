/*
 * Supplies CreationExtras for the held activity through a native invoke. Loader.l runs once, when
 * the class initializes.
 */
package com.adyen.ipp.ui

import androidx.lifecycle.viewmodel.CreationExtras
import ipp_pm.Loader

internal class PaymentActivityViewModelLambda3(private val activity: PaymentActivity) :
    () -> CreationExtras {
    external override operator fun invoke(): CreationExtras

    companion object {
        init {
            Loader.l(-563393006)
        }
    }
}
