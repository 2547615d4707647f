package com.adyen.ipp.api.internal.ui.theme

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * CompositionLocal-backed UI scale for Compose tree. Defaults to 1.
 */
val LocalUiScale: ProvidableCompositionLocal<Float> =
    staticCompositionLocalOf { 1.0f }

/**
 * Provides [LocalUiScale] with [scale] for [content].
 */
@Composable
fun ProvideUiScale(
    scale: Float,
    content: @Composable () -> Unit,
) {
    // LocalUiScale is a static local, so providing a new scale recomposes all of content, not only
    // the places that read it.
    CompositionLocalProvider(LocalUiScale provides scale) {
        content()
    }
}

/**
 * Converts a base size to scaled Dp using current UI scale.
 */
@Composable
fun dpScaled(value: Int): Dp {
    val scale = LocalUiScale.current
    // For example, value 16 at scale 1.5 gives 24.dp.
    return remember(value, scale) { (value * scale).dp }
}

/**
 * Applies scaled padding only when scale is not 1.
 */
@Composable
fun Modifier.paddingIfScaled(
    start: Dp = 0.dp,
    top: Dp = 0.dp,
    end: Dp = 0.dp,
    bottom: Dp = 0.dp,
): Modifier {
    val scale = LocalUiScale.current
    // At scale 1 the given paddings are not applied at all; the modifier comes back unchanged.
    if (scale == 1f) return this

    // For example, start 8.dp at scale 1.25 becomes 10.dp of padding.
    val s = remember(start, scale) { start * scale }
    val t = remember(top, scale) { top * scale }
    val e = remember(end, scale) { end * scale }
    val b = remember(bottom, scale) { bottom * scale }
    return padding(start = s, top = t, end = e, bottom = b)
}

/**
 * Scales an arbitrary Dp value based on current UI scale.
 */
@Composable
fun Dp.scaled(): Dp {
    val scale = LocalUiScale.current
    return remember(this@scaled, scale) { this@scaled * scale }
}
