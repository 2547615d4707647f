/*
 * Picks a slide direction from a kiosk or standard NFC position and hands it to one shared
 * composable. That composable draws a chevron icon that slides back and forth along the chosen
 * axis. The slide goes up to 18 px from rest and reverses every 800 ms. In inspection mode it
 * stays still.
 */
package com.adyen.ipp.t2p.ui.composable.present.component

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.adyen.ipp.api.internal.ui.theme.dpScaled
import com.adyen.ipp.api.ui.MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType
import com.adyen.ipp.api.ui.MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType
import com.adyen.ipp.taptopay.R

/**
 * Largest shift in pixels, since graphicsLayer translations are in px. The sign is applied per
 * direction in AnimatedArrow.
 */
private const val ANIMATE_TO_LENGTH_PX_END = 18f
/**
 * Time of one leg only. With RepeatMode.Reverse, a full out-and-back cycle takes 1600 ms.
 */
private const val ANIMATION_DURATION_MILLIS = 800

/**
 * Renders a kiosk NFC directional animated arrow
 */
@Composable
internal fun KioskAnimatedArrow(position: TapToPayKioskAnimationType.Directional.NfcDirectionalPosition) {
    val size = dpScaled(40)
    val chevron = ImageVector.vectorResource(R.drawable.ippm_ic_chevron_kiosk)
    // The when must cover every kiosk position, so any new position needs a direction here before
    // the code compiles. Left-facing and CenterLeft positions move left, top positions move up,
    // bottom positions move down, and right-facing and CenterRight positions move right.
    val direction = when (position) {
        TapToPayKioskAnimationType.Directional.NfcDirectionalPosition.TopLeftFacingLeft,
        TapToPayKioskAnimationType.Directional.NfcDirectionalPosition.BottomLeftFacingLeft,
        TapToPayKioskAnimationType.Directional.NfcDirectionalPosition.CenterLeft -> Direction.LEFT
        TapToPayKioskAnimationType.Directional.NfcDirectionalPosition.TopLeft,
        TapToPayKioskAnimationType.Directional.NfcDirectionalPosition.TopCenter,
        TapToPayKioskAnimationType.Directional.NfcDirectionalPosition.TopRight -> Direction.UP
        TapToPayKioskAnimationType.Directional.NfcDirectionalPosition.BottomLeft,
        TapToPayKioskAnimationType.Directional.NfcDirectionalPosition.BottomCenter,
        TapToPayKioskAnimationType.Directional.NfcDirectionalPosition.BottomRight -> Direction.DOWN
        TapToPayKioskAnimationType.Directional.NfcDirectionalPosition.TopRightFacingRight,
        TapToPayKioskAnimationType.Directional.NfcDirectionalPosition.BottomRightFacingRight,
        TapToPayKioskAnimationType.Directional.NfcDirectionalPosition.CenterRight -> Direction.RIGHT
    }
    AnimatedArrow(size, chevron, direction)
}

/**
 * Renders a standard NFC directional animated arrow
 */
@Composable
internal fun StandardAnimatedArrow(position: TapToPayAnimationType.Directional.NfcDirectionalPosition) {
    val size = 36.dp
    val chevron = Icons.AutoMirrored.Filled.KeyboardArrowRight
    // This when must also cover every standard position. Only TopCenter and BottomCenter are
    // mapped.
    val direction = when (position) {
        TapToPayAnimationType.Directional.NfcDirectionalPosition.TopCenter -> Direction.UP
        TapToPayAnimationType.Directional.NfcDirectionalPosition.BottomCenter -> Direction.DOWN
    }
    AnimatedArrow(size, chevron, direction)
}

@Composable
private fun AnimatedArrow(size: Dp, chevron: ImageVector, direction: Direction) {
    // Keyed on direction, so the sign is worked out again only when the direction changes. For
    // example, LEFT gives -18f and DOWN gives 18f.
    val maxPxOffset: Float = remember(direction) {
        when (direction) {
            Direction.LEFT, Direction.UP -> ANIMATE_TO_LENGTH_PX_END * -1
            Direction.RIGHT, Direction.DOWN -> ANIMATE_TO_LENGTH_PX_END
        }
    }
    // No animation in previews
    val offset = if (LocalInspectionMode.current) {
        0f
    } else {
        // The transition is made only in this branch, so inspection mode never starts an
        // animation.
        val infiniteTransition = rememberInfiniteTransition(label = "generic animation")
        // The value runs from 0 to maxPxOffset and back. For UP that is 0 to -18 to 0, each leg
        // taking 800 ms.
        val float = infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = maxPxOffset,
            animationSpec = infiniteRepeatable(
                animation = tween(ANIMATION_DURATION_MILLIS),
                repeatMode = RepeatMode.Reverse
            ), label = "generic animation animateFloat"
        )
        // Reading the value during composition subscribes this composable, so it recomposes on
        // every animation frame.
        float.value
    }

    // A null contentDescription marks the arrow as decorative for accessibility services.
    Icon(
        imageVector = chevron,
        contentDescription = null,
        modifier = Modifier
            .requiredSize(size)
            .graphicsLayer {
                // This layer sits outside rotate, so the shift is along screen axes and not the
                // rotated chevron's axes. Only the matching axis is set; the other stays at its
                // default of 0.
                when (direction) {
                    Direction.LEFT, Direction.RIGHT -> translationX = offset
                    Direction.UP, Direction.DOWN -> translationY = offset
                }
            }
            .rotate(direction.rotationDegrees),
        tint = MaterialTheme.colorScheme.onSurface,
    )
}
