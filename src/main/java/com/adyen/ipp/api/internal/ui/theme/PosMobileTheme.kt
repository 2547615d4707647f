/*
 * Wraps content in a Material 3 theme built from its parameters. The darkTheme flag picks a dark
 * or light color scheme, and the window size class picks the display text tier. uiScale goes to
 * ProvideUiScale, and MaterialTheme is built inside that block. Because createTypography is called
 * inside that lambda, its LocalUiScale lookup happens within ProvideUiScale and not at the caller.
 */
package com.adyen.ipp.api.internal.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.window.core.layout.WindowSizeClass
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo

/**
 * A scale of 1 means unscaled: createTypography returns its base typography unchanged only when
 * the current scale equals this value exactly.
 */
const val DEFAULT_UI_SCALE_FACTOR = 1f

/**
 * Тема Point of Sale
 *
 * @param darkTheme по умолчанию определяется по текущему режиму устройства
 * (через isSystemInDarkTheme())
 */
@Composable
fun PosMobileTheme(
    uiScale: Float = DEFAULT_UI_SCALE_FACTOR,
    windowSizeClass: WindowSizeClass = currentWindowAdaptiveInfo().windowSizeClass,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Each scheme sets only these roles, and the other Material roles keep the library's dark or
    // light defaults; in both schemes, error and errorContainer share progressError.
    val colorScheme = if (darkTheme) {
        darkColorScheme(
            primary = Color.White,
            onPrimary = Color.Black,
            primaryContainer = PosMobileColors.backgroundDark,
            secondary = Color(0xFF8F8F92),
            secondaryContainer = Color(0xFF141414),
            tertiary = Color(0xFF636366),
            tertiaryContainer = Color(0x33FFFFFF),
            background = PosMobileColors.backgroundDark,
            surface = PosMobileColors.backgroundDark,
            surfaceVariant = Color(0xFF141414),
            onSurface = Color.White,
            error = PosMobileColors.progressError,
            errorContainer = PosMobileColors.progressError,
            outline = Color(0xFF141414),
            outlineVariant = Color(0xFF141414),
        )
    } else {
        lightColorScheme(
            primary = Color.Black,
            onPrimary = Color.White,
            primaryContainer = PosMobileColors.backgroundLight,
            secondary = Color(0xFF636366),
            secondaryContainer = PosMobileColors.backgroundLight,
            tertiary = Color(0xFF8F8F92),
            tertiaryContainer = Color(0x1A000000),
            background = PosMobileColors.backgroundLight,
            surface = PosMobileColors.backgroundLight,
            onSurface = Color.Black,
            surfaceVariant = Color(0xFFF5F5F5),
            error = PosMobileColors.progressError,
            errorContainer = PosMobileColors.progressError,
            outline = Color(0xFFE7E7E8),
            outlineVariant = Color(0xFFE7E7E8),
        )
    }

    ProvideUiScale(scale = uiScale) {
        // createTypography receives this function's windowSizeClass and not its own default, so a
        // class passed by the caller decides the text tier.
        MaterialTheme(
            colorScheme = colorScheme,
            typography = createTypography(windowSizeClass),
            content = content
        )
    }
}
