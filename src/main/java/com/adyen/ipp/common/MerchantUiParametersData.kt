/*
 * Parcelable data holder that implements MerchantUiParameters from constructor values: a logo
 * resource as an Int, an auto-dismiss delay, and UI parameters for tap to pay, card reader and
 * kiosk mode.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.ui.MerchantUiParameters
import kotlin.time.Duration
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantUiParametersData(
    override val merchantLogo: Int,
    override val autoDismissDelay: Duration,
    override val tapToPayUiParameters: MerchantUiParameters.TapToPayUiParameters,
    override val cardReaderUiParameters: MerchantUiParameters.CardReaderUiParameters,
    override val kioskModeUiParameters: MerchantUiParameters.KioskModeUiParameters,
) : MerchantUiParameters
