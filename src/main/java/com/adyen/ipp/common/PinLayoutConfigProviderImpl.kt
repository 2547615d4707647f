/*
 * Picks one of fourteen PIN layout configurations from five device signals: tablet size,
 * orientation, dark mode, kiosk mode and kiosk PIN alignment. On each call getLayoutConfig reads
 * all five signals up front. It then checks for a phone first and kiosk mode second, and otherwise
 * falls through to full-width tablet layouts.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.kiosk.KioskModeManager
import com.adyen.ipp.api.internal.ui.pin.PinLayoutConfig
import com.adyen.ipp.api.internal.ui.pin.PinLayoutConfigProvider
import com.adyen.ipp.api.ui.MerchantUiParameters.KioskModeUiParameters.PinInputAlignment
import com.adyen.ipp.core.api.android.system.SystemPropertiesManager
import com.adyen.ipp.core.api.android.system.SystemSizeManager

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

@Suppress("BlockingMethodInNonBlockingContext")
class PinLayoutConfigProviderImpl(
    @JvmField val kioskModeManager: KioskModeManager,
    @JvmField val sizeManager: SystemSizeManager,
    @JvmField val systemProperties: SystemPropertiesManager
) : PinLayoutConfigProvider {

    override suspend fun getLayoutConfig(): PinLayoutConfig {
        // Suspends until the stream emits a non-null value; if the stream completes without one,
        // first() throws NoSuchElementException.
        val isTablet = sizeManager.deviceIsTabletSizedStream.filterNotNull().first()
        val isLandscape = systemProperties.getDeviceIsLandscape()
        val isDarkMode = systemProperties.getDeviceIsInDarkMode()
        val isKioskMode = kioskModeManager.isKioskModeEnabled()
        val kioskAlignment = kioskModeManager.getKioskPinInputAlignment()

        // Branch order matters: a phone gets a phone layout even in kiosk mode, and orientation
        // and alignment are ignored for phones.
        return when {
            !isTablet -> when (isDarkMode) {
                true -> PinLayoutConfig.DARK_PHONE
                false -> PinLayoutConfig.LIGHT_PHONE
            }
            isKioskMode -> {
                // A missing alignment falls back to right-aligned.
                val isLeftAligned = (kioskAlignment ?: PinInputAlignment.Right) == PinInputAlignment.Left
                // Example: tablet, kiosk, dark, portrait and a null alignment give isLeftAligned
                // false, which yields DARK_TABLET_PORTRAIT_RIGHT; only an explicit Left picks a
                // LEFT variant.
                when (isDarkMode) {
                    true -> when (isLandscape) {
                        true -> if (isLeftAligned) {
                            PinLayoutConfig.DARK_TABLET_LANDSCAPE_LEFT
                        } else {
                            PinLayoutConfig.DARK_TABLET_LANDSCAPE_RIGHT
                        }
                        false -> if (isLeftAligned) {
                            PinLayoutConfig.DARK_TABLET_PORTRAIT_LEFT
                        } else {
                            PinLayoutConfig.DARK_TABLET_PORTRAIT_RIGHT
                        }
                    }
                    false -> when (isLandscape) {
                        true -> if (isLeftAligned) {
                            PinLayoutConfig.LIGHT_TABLET_LANDSCAPE_LEFT
                        } else {
                            PinLayoutConfig.LIGHT_TABLET_LANDSCAPE_RIGHT
                        }
                        false -> if (isLeftAligned) {
                            PinLayoutConfig.LIGHT_TABLET_PORTRAIT_LEFT
                        } else {
                            PinLayoutConfig.LIGHT_TABLET_PORTRAIT_RIGHT
                        }
                    }
                }
            }
            // Non-kiosk tablets get FULL layouts chosen by dark mode and orientation; the else
            // branch covers light portrait, the only combination left.
            isDarkMode && isLandscape -> PinLayoutConfig.DARK_TABLET_LANDSCAPE_FULL
            isDarkMode && !isLandscape -> PinLayoutConfig.DARK_TABLET_PORTRAIT_FULL
            !isDarkMode && isLandscape -> PinLayoutConfig.LIGHT_TABLET_LANDSCAPE_FULL
            else -> PinLayoutConfig.LIGHT_TABLET_PORTRAIT_FULL
        }
    }
}
