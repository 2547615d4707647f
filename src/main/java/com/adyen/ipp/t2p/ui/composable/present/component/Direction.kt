package com.adyen.ipp.t2p.ui.composable.present.component

/**
 * Where an animated arrow points; the chevron points right unrotated.
 */
internal enum class Direction(val rotationDegrees: Float) {
    RIGHT(0f),
    DOWN(90f),
    LEFT(180f),
    UP(270f),
}
