package com.adyen.ipp.api.internal.kiosk

import com.adyen.ipp.core.api.android.system.SystemSizeManager

internal class GetKioskModeScaleFactorUseCase(private val systemSizeManager: SystemSizeManager) {
    operator fun invoke(): Float {
        val displayWidthInches = systemSizeManager.displayWidthInInchesStream.value
        // A width of -1 gets the larger factor, like a large display. For example, 8.5 inches
        // gives 1.25, while 9 or 12 inches give 1.5.
        return if (displayWidthInches == -1f || displayWidthInches >= 9f) {
            KIOSK_MODE_UI_SCALE_FACTOR
        } else {
            KIOSK_MODE_SMALLER_UI_SCALE_FACTOR
        }
    }
}

/*
 * We are scaling up the UI for kiosk mode so that the components are
 * a bit bigger than usual.
 */
internal const val KIOSK_MODE_UI_SCALE_FACTOR = 1.5f

/*
 * But if the display is not so large, an even bigger UI will become unusable
 * so we apply a smaller scale factor.
 */
internal const val KIOSK_MODE_SMALLER_UI_SCALE_FACTOR = 1.25f
