/*
 * Wraps a PIN outcome as either a PinResult or a ShowPinHelperError, which can be converted to a
 * Result.
 */
package com.adyen.ipp.api.internal.pin

import com.adyen.ipp.api.internal.ui.pin.ShowPinHelper.ShowPinHelperError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

internal sealed class PinResultWrapper {
    data class Success(val pinResult: PinResult) : PinResultWrapper()

    data class Error(val error: ShowPinHelperError) : PinResultWrapper()

    /**
     * The when covers both subclasses with no else branch, so adding a subclass forces a new
     * branch here.
     */
    fun getResult(): Result<PinResult, ShowPinHelperError> =
        when (this) {
            is Success -> Ok(value = pinResult)
            is Error -> Err(error = error)
        }
}
