/*
 * Tells NfcLogo which layout to use; only Kiosk carries the orientation and front position that
 * set its padding and alignment.
 */
package com.adyen.ipp.t2p.ui.composable.present.component

import com.adyen.ipp.api.ui.MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType.Front.NfcFrontPosition

sealed class NfcLogoType {
    data object Standard : NfcLogoType()
    data class Kiosk(
        val isLandscape: Boolean,
        val frontPosition: NfcFrontPosition,
    ) : NfcLogoType()
}
