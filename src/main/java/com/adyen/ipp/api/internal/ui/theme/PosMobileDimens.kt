/*
 * Fixed density-independent sizes grouped by use: a padding scale rising from 4 dp to 96 dp, one
 * corner radius, and sizes for a progress indicator, fab padding and a card reader animation.
 */
package com.adyen.ipp.api.internal.ui.theme

import androidx.compose.ui.unit.dp

object PosMobileDimens {
    // padding
    val paddingTiny = 4.dp
    val paddingExtraSmall = 8.dp
    val paddingSmall = 12.dp
    val paddingMedium = 16.dp
    val paddingLarge = 24.dp
    val paddingExtraLarge = 32.dp
    val paddingHuge = 40.dp
    val paddingGigantic = 96.dp
    // shape radius
    val cornerRadiusMedium = 15.dp
    // progress
    val circularIndicatorSize = 68.dp
    val circularIndicatorStrokeWidth = 2.dp
    // fab
    val fabPadding = 88.dp
    // Card Reader view animation
    val cardReaderAnimationPadding = 56.dp
    val cardReaderIconSize = 48.dp
}
