package com.adyen.ipp.core

import com.adyen.ipp.core.android.system.SystemSizeManagerImpl
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.w

/**
 * Decides whether the device is tablet sized, preferring the size in inches
 * when the density is valid and falling back to the size in dp.
 *
 * @see SystemSizeManagerImpl
 */
class TabletSizeStreamFunction(
    private val manager: SystemSizeManagerImpl,
): suspend (Boolean, Float, Float, Float, Float) -> Boolean {
    override suspend operator fun invoke(
        densityIsValid: Boolean, inchesA: Float, inchesB: Float, dpA: Float, dpB: Float
    ): Boolean {
        // Calculate isTabletInInches
        val isTabletInInches: Boolean? = if (densityIsValid) {
            // The shorter side decides. For example, 3.0 x 6.2 inches gives 3.0, which is below
            // 3.5 and so not a tablet.
            val screenWidth: Float = if (inchesB < inchesA)
                inchesB
            else
                inchesA

            screenWidth >= 3.5f
        } else {
            manager.logger.w(
                "SystemSizeUseCaseImpl",
                "deviceIsTabletSizedStream: Skipping isTabletInInches, densityIsValid is false"
            )
            // Null lets the dp result decide below.
            null
        }

        // Calculate isTabletInDp
        val isTabletInDp = if (dpB < dpA) {
            // The shorter dp side must reach 500. For example, 480 x 900 dp is not a tablet.
            dpB >= 500f
        } else {
            dpA >= 500f
        }

        manager.logger.d(
            "SystemSizeUseCaseImpl",
            "deviceIsTabletSizedStream: isTabletInInches = $isTabletInInches, isTabletInDp = $isTabletInDp"
        )

        // When density is valid, inches always win. Dp is only the fallback.
        return isTabletInInches ?: isTabletInDp
    }
}
