/*
 * Scaled-pixel sizes for displayMedium, one per width tier that createTypography picks.
 */
package com.adyen.ipp.api.internal.ui.theme

import androidx.compose.ui.unit.sp

object PosMobileTextSize {
    val displayMediumPhone = 44.sp
    val displayMediumTablet = 56.sp
    val displayMediumLargeTablet = 64.sp
}
