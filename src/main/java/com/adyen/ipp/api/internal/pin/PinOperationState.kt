/*
 * Models a PIN operation as idle, in progress, finished with a PinResult, or failed with a
 * ShowPinHelper error.
 */
package com.adyen.ipp.api.internal.pin

import com.adyen.ipp.api.internal.ui.pin.ShowPinHelper

sealed class PinOperationState {

    data object Idle : PinOperationState()

    data object InProgress : PinOperationState()

    class Success(val pinResult: PinResult) : PinOperationState()

    class Error(val error: ShowPinHelper.ShowPinHelperError) : PinOperationState()
}
