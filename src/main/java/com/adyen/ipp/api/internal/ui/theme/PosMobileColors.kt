/*
 * Fixed ARGB colors shared by the theme; PosMobileTheme uses both backgrounds and progressError in
 * its color schemes.
 */
package com.adyen.ipp.api.internal.ui.theme

import androidx.compose.ui.graphics.Color

object PosMobileColors {
    val backgroundLight = Color(0xFFFFFFFF)
    val backgroundDark = Color(0xFF000000)
    val progressPrimary = Color(0xFF34C759)
    val progressSecondary = Color(0xFF007AFF)
    val progressError = Color(0xFFFF3B30)
    val dialogButton = Color(0xFF007AFF)
    val ledColor = Color(0xFF007AFF)
}
