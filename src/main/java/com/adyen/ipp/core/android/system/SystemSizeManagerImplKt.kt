/*
 * Helpers for display-metric checks. getEffectiveDpi reconciles a length-based DPI with the
 * density DPI and logs its decision, and areInvalid flags metrics with any non-positive DPI or
 * density.
 */
package com.adyen.ipp.core.android.system

import android.util.DisplayMetrics

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d

import kotlin.math.min

private const val DPI_BASELINE_DENSITY = DisplayMetrics.DENSITY_DEFAULT.toFloat()
private const val DPI_HIGHEST_ALLOWED_DIVERGENCE_RATIO = 1.5f
private const val DENSITY_HIGHEST_ALLOWED_VALUE = 5f
private const val INVALID_LENGTH = -1f
private const val KIOSK_MODE_REQUIRED_MIN_WIDTH_IN_DP = 650f
private const val KIOSK_MODE_REQUIRED_MIN_WIDTH_IN_INCHES = 9.0f

/**
 * Falls back to the lower of both values when one of them diverges too much from the other.
 */
internal fun getEffectiveDpi(lengthDpi: Float, densityDpi: Float, logger: Logger): Float {
    // Each value counts as abnormal when it exceeds 1.5 times the other; lengthDpi 400 against
    // densityDpi 240 gives 400 > 360, so 240 is used.
    val lengthDpiIsAbnormallyHigh = lengthDpi > densityDpi * DPI_HIGHEST_ALLOWED_DIVERGENCE_RATIO
    val densityDpiIsAbnormallyHigh = densityDpi > DPI_HIGHEST_ALLOWED_DIVERGENCE_RATIO * lengthDpi
    val effectiveDpi = if (lengthDpiIsAbnormallyHigh || densityDpiIsAbnormallyHigh) {
        min(lengthDpi, densityDpi)
    } else {
        // Within the ratio the length value wins: 300 against 240 passes both checks (300 ≤ 360,
        // 240 ≤ 450) and returns 300.
        lengthDpi
    }
    logger.d(
        "SystemSizeUseCaseImpl",
        "getEffectiveDpi(lengthDpi = $lengthDpi, densityDpi = $densityDpi): " +
            "lengthDpiIsAbnormallyHigh = $lengthDpiIsAbnormallyHigh, " +
            "densityDpiIsAbnormallyHigh = $densityDpiIsAbnormallyHigh, effectiveDpi = $effectiveDpi"
    )
    return effectiveDpi
}

fun DisplayMetrics.areInvalid(): Boolean {
    return (xdpi <= 0f || ydpi <= 0f || densityDpi <= 0 || density <= 0)
}
