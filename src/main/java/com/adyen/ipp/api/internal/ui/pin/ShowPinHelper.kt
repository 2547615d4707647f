/*
 * Contract for showing PIN entry from a PinUiConfig and exposing its progress as a StateFlow of
 * PinOperationState, with onPinResultConsumed called once a result has been handled. The companion
 * wraps SecurePin: loadAssets sets fade animations and enables it with an activity context, and
 * cancelPin cancels the entry in progress.
 */
package com.adyen.ipp.api.internal.ui.pin

import android.content.Context

import com.adyen.ipp.api.internal.pin.PinOperationState
import com.adyen.ipp.api.internal.ui.PinUiConfig
import com.adyen.ipp.mobile.SecurePin
import com.adyen.ipp.payment.R

import kotlinx.coroutines.flow.StateFlow

interface ShowPinHelper {

    val operationState: StateFlow<PinOperationState>

    fun onPinResultConsumed()

    fun showPin(pinUiConfig: PinUiConfig)

    class ShowPinHelperError(cause: Throwable) : Exception(cause) {}

    companion object {

        fun loadAssets(activityContext: Context) {
            SecurePin.setAnimations(
                R.anim.ippm_fade_in,
                R.anim.ippm_fade_out,
                0,
                R.anim.ippm_fade_out
            )
            SecurePin.enable(activityContext)
        }

        fun cancelPin() {
            SecurePin.cancelPin()
        }
    }
}
