/*
 * Converts display metrics into a display width in inches by dividing the width in pixels by an
 * effective dpi; null metrics yield -1 with a warning.
 */
package com.adyen.ipp.core

import android.util.DisplayMetrics
import com.adyen.ipp.core.android.system.SystemSizeManagerImpl
import com.adyen.ipp.core.android.system.getEffectiveDpi
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.w

public class DisplayWidthStream(
    private val manager: SystemSizeManagerImpl
) : suspend (DisplayMetrics?, Boolean) -> Float {

    public override suspend fun invoke(displayMetrics: DisplayMetrics?, useYdpi: Boolean): Float {
        val displayWidthInInches: Float
        if (displayMetrics == null) {
            this.manager.logger.w("SystemSizeUseCaseImpl", "displayWidthInInchesStream: null DisplayMetrics, returning INVALID_LENGTH")
            // Same invalid-length marker as the height path.
            displayWidthInInches = -1.0f
        } else {
            val systemSizeManagerImpl = this.manager
            // Horizontal density by default; useYdpi switches to the vertical one, mirroring the
            // flag in the height calculation.
            val dpi = if (useYdpi) displayMetrics.ydpi else displayMetrics.xdpi
            val effectiveDpi = getEffectiveDpi(dpi, displayMetrics.densityDpi.toFloat(), systemSizeManagerImpl.logger)
            val widthPixels = displayMetrics.widthPixels
            // Example: 1200 px over an effective 160 dpi gives 7.5 inches.
            val calculatedWidthInInches = widthPixels / effectiveDpi
            systemSizeManagerImpl.logger.d("SystemSizeUseCaseImpl", "displayWidthInInchesStream: " + widthPixels + " px / " + effectiveDpi + " dpi = " + calculatedWidthInInches + " inches")
            displayWidthInInches = calculatedWidthInInches
        }
        return displayWidthInInches
    }
}
