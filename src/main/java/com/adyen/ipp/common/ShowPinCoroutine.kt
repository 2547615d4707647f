/*
 * Looks up the PIN screen for one payment type, shows it with the given config and layout, and
 * writes the outcome to the controller's operationStateFlow.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.pin.PinOperationState
import com.adyen.ipp.api.internal.ui.PaymentType
import com.adyen.ipp.api.internal.ui.PinUiConfig
import com.adyen.ipp.api.internal.ui.pin.ShowPinHelper

internal class ShowPinCoroutine(
    private val controller: PinDisplayController,
    private val paymentType: PaymentType,
    private val config: PinUiConfig,
) {
    suspend fun run() {
        val safeRequester = controller.pinScreenFactory.getPinScreen(paymentType)
        if (safeRequester == null) {
            controller.operationStateFlow.value = PinOperationState.Error(
                ShowPinHelper.ShowPinHelperError(
                    IllegalArgumentException("Pin screen not found for paymentType $paymentType")
                )
            )
            // Stops here so that show is never reached without a screen, and the flow keeps the
            // Error.
            return
        }
        val layout = controller.layoutConfigProvider.getLayoutConfig()

        // The layout is passed as its enum ordinal widened to Long, so the first constant gives
        // 0L.
        val result = safeRequester.show(config, layout.ordinal.toLong())
        val state: PinOperationState = if (result.isOk) {
            PinOperationState.Success(result.value)
        } else {
            PinOperationState.Error(result.error)
        }
        controller.operationStateFlow.value = state
    }
}
