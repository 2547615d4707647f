/*
 * Decides whether a device's width calls for kiosk mode, using a threshold of at least 9 inches
 * when density is valid and at least 650 dp otherwise.
 */
package com.adyen.ipp.core

import com.adyen.ipp.core.android.system.SystemSizeManagerImpl
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.w

public class KioskModeStream(
    private val manager: SystemSizeManagerImpl
) : suspend (Boolean, Float, Float) -> Boolean {

    public override suspend fun invoke(
        densityIsValid: Boolean,
        widthInInches: Float,
        widthInDp: Float
    ): Boolean {
        val requiresKioskModeInInches: Boolean?
        if (densityIsValid) {
            requiresKioskModeInInches = widthInInches >= 9.0f
        } else {
            this.manager.logger.w("SystemSizeUseCaseImpl", "deviceWidthRequiresKioskModeStream: Skipping requiresKioskModeInInches, densityIsValid is false")
            // Null marks the inch check as unusable, so the dp check decides.
            requiresKioskModeInInches = null
        }
        // Examples: valid density, 8 in and 700 dp returns false; invalid density with 700 dp
        // returns true.
        val requiresKioskModeInDp = widthInDp >= 650.0f
        this.manager.logger.d("SystemSizeUseCaseImpl", "deviceWidthRequiresKioskModeStream: requiresKioskModeInInches = " + requiresKioskModeInInches + ", requiresKioskModeInDp = " + requiresKioskModeInDp)
        // The inch-based decision wins when the density could be trusted
        return requiresKioskModeInInches ?: requiresKioskModeInDp
    }
}
