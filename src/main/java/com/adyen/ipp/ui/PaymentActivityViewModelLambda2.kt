/*
 * Supplies a ViewModelProvider.Factory for the held activity through a native invoke. Loader.l
 * runs once, when the class initializes.
 */
package com.adyen.ipp.ui

import androidx.lifecycle.ViewModelProvider
import ipp_pm.Loader

internal class PaymentActivityViewModelLambda2(private val activity: PaymentActivity) :
    () -> ViewModelProvider.Factory {
    external override operator fun invoke(): ViewModelProvider.Factory

    companion object {
        init {
            Loader.l(1504849858)
        }
    }
}
