/*
 * Declares a suspending PIN screen that takes a UI config and layout id, and returns either a
 * PinResult or a ShowPinHelperError.
 */
package com.adyen.ipp.api.internal.ui

import com.adyen.ipp.api.internal.pin.PinResult
import com.adyen.ipp.api.internal.ui.pin.ShowPinHelper
import com.github.michaelbull.result.Result

internal interface PinScreen {
    suspend fun show(
        pinUiConfig: PinUiConfig,
        layoutId: Long,
    ): Result<PinResult, ShowPinHelper.ShowPinHelperError>
}
