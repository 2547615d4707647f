package com.adyen.ipp.api.internal.mvi

import android.os.Parcelable
import com.adyen.ipp.api.internal.ui.PinUiConfig
import com.adyen.ipp.api.payment.PaymentResult
import kotlinx.parcelize.Parcelize

/**
 * Processing carries the current mode. Pending is the only other state, so the helper extensions
 * treat it as not processing.
 */
@Suppress("UnsafeOptInUsageError")
sealed interface NavigationState : Parcelable {

    /**
     * A data object compares equal by type and prints as None, so any instance read back from a
     * Parcel still matches None.
     */
    @Parcelize
    data object None : NavigationState

    /** @param paymentResult See [com.adyen.ipp.api.payment.PaymentResult] */
    @Parcelize
    data class PaymentFinished(val paymentResult: PaymentResult) : NavigationState {
        // Only the success flag of the result is exposed
        override fun toString(): String = "PaymentFinished(paymentResult=PaymentResult(success=${paymentResult.success}))"
    }

    /** @param pinUiConfig See [PinUiConfig] */
    @Parcelize
    class ShowPinNavigationState(val pinUiConfig: PinUiConfig) : NavigationState
}
