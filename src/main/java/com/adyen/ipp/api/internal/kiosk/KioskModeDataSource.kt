/*
 * Saves and reads back two kiosk settings, the enabled flag and the PIN input alignment. Every
 * operation suspends and returns a Result with KeyLoadingError as its error side. Saves yield
 * Unit, and reads yield the stored value.
 */
package com.adyen.ipp.api.internal.kiosk

import com.adyen.ipp.api.internal.keymanagement.KeyLoadingError
import com.adyen.ipp.api.ui.MerchantUiParameters
import com.github.michaelbull.result.Result

internal interface KioskModeDataSource {

    suspend fun saveKioskModeEnabledFromParameters(isEnabled: Boolean): Result<Unit, KeyLoadingError>
    suspend fun saveKioskPinInputAlignmentFromParameters(
        pinInputAlignment: MerchantUiParameters.KioskModeUiParameters.PinInputAlignment
    ): Result<Unit, KeyLoadingError>

    suspend fun getKioskModeEnabledFromParameters(): Result<Boolean, KeyLoadingError>
    suspend fun getKioskPinInputAlignmentFromParameters(): Result<MerchantUiParameters.KioskModeUiParameters.PinInputAlignment, KeyLoadingError>
}
