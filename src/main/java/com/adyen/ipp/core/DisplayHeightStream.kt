/*
 * Converts display metrics into a display height in inches by dividing the height in pixels by an
 * effective dpi; null metrics yield -1 with a warning.
 */
package com.adyen.ipp.core

import android.util.DisplayMetrics
import com.adyen.ipp.core.android.system.SystemSizeManagerImpl
import com.adyen.ipp.core.android.system.getEffectiveDpi
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.w

public class DisplayHeightStream(
    private val manager: SystemSizeManagerImpl
) : suspend (DisplayMetrics?, Boolean) -> Float {

    public override suspend fun invoke(displayMetrics: DisplayMetrics?, useXdpi: Boolean): Float {
        val displayHeightInInches: Float
        if (displayMetrics == null) {
            this.manager.logger.w("SystemSizeUseCaseImpl", "displayHeightInInchesStream: null DisplayMetrics, returning INVALID_LENGTH")
            // -1 is the marker the warning calls an invalid length.
            displayHeightInInches = -1.0f
        } else {
            val systemSizeManagerImpl = this.manager
            // Vertical density by default; useXdpi switches to the horizontal one.
            val dpi = if (useXdpi) displayMetrics.xdpi else displayMetrics.ydpi
            // The raw density and densityDpi both go to getEffectiveDpi, whose result is the
            // divisor.
            val effectiveDpi = getEffectiveDpi(dpi, displayMetrics.densityDpi.toFloat(), systemSizeManagerImpl.logger)
            val heightPixels = displayMetrics.heightPixels
            // Example: 1920 px over an effective 480 dpi gives 4.0 inches.
            val calculatedHeightInInches = heightPixels / effectiveDpi
            systemSizeManagerImpl.logger.d("SystemSizeUseCaseImpl", "displayHeightInInchesStream: " + heightPixels + " px / " + effectiveDpi + " dpi = " + calculatedHeightInInches + " inches")
            displayHeightInInches = calculatedHeightInInches
        }
        return displayHeightInInches
    }
}
