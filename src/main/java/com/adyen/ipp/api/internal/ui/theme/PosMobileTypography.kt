/*
 * Builds the Material typography in two steps. First, a width tier from the window size class
 * picks the displayMedium font size. Then the font size of each listed style is multiplied by the
 * current UI scale, unless that scale is exactly 1. displayMedium is copied from the enclosing
 * MaterialTheme.typography with only its size replaced. The other styles start from Typography
 * constructor defaults, not from the enclosing theme.
 */
package com.adyen.ipp.api.internal.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.window.core.layout.WindowSizeClass

/**
 * Only the size changes and every other attribute is copied; for example, 44.sp at scale 1.5 gives
 * 66.sp.
 */
private fun TextStyle.scaleFontSize(scale: Float): TextStyle {
    val scaledSize = fontSize * scale
    return copy(fontSize = scaledSize)
}

/**
 * Создаем типографику, задавая размер шрифта [PosMobileTextSize.displayMediumLargeTablet] или
 * [PosMobileTextSize.displayMediumPhone] или [PosMobileTextSize.displayMediumTablet] в зависимости
 * от текущего размера окна через [WindowSizeClass]. Если масштаб интерфейса отличается от 1,
 * размеры шрифтов всех стилей умножаются на него.
 */
@Composable
fun createTypography(windowSizeClass: WindowSizeClass = currentWindowAdaptiveInfo().windowSizeClass): Typography {
    // The when takes its first true branch, so the widest breakpoint is checked first; a 900 dp
    // window matches 840 and never reaches the 600 branch.
    val baseTypography = when {
        windowSizeClass.isWidthAtLeastBreakpoint(840) -> {
            Typography(
                displayMedium = MaterialTheme.typography.displayMedium.copy(
                    fontSize = PosMobileTextSize.displayMediumLargeTablet
                )
            )
        }

        // Widths from 600 dp up to just under 840 dp land here; for example, 700 dp gives 56.sp.
        windowSizeClass.isWidthAtLeastBreakpoint(600) -> {
            Typography(
                displayMedium = MaterialTheme.typography.displayMedium.copy(
                    fontSize = PosMobileTextSize.displayMediumTablet
                )
            )
        }

        else -> {
            // Any width under 600 dp falls through to the phone size of 44.sp.
            Typography(
                displayMedium = MaterialTheme.typography.displayMedium.copy(
                    fontSize = PosMobileTextSize.displayMediumPhone
                )
            )
        }
    }

    // Read from the composition, so the scale in effect where createTypography is called applies,
    // not the one at the theme's caller.
    val uiScale = LocalUiScale.current
    // This is an exact float comparison, so any other value, including values below 1, rebuilds
    // the styles.
    return if (uiScale == DEFAULT_UI_SCALE_FACTOR) {
        baseTypography
    } else {
        // Each of the fifteen listed styles is scaled from baseTypography, including the tier
        // size; for example, 56.sp at scale 1.25 becomes 70.sp.
        Typography(
            displayLarge = baseTypography.displayLarge.scaleFontSize(uiScale),
            displayMedium = baseTypography.displayMedium.scaleFontSize(uiScale),
            displaySmall = baseTypography.displaySmall.scaleFontSize(uiScale),
            headlineLarge = baseTypography.headlineLarge.scaleFontSize(uiScale),
            headlineMedium = baseTypography.headlineMedium.scaleFontSize(uiScale),
            headlineSmall = baseTypography.headlineSmall.scaleFontSize(uiScale),
            titleLarge = baseTypography.titleLarge.scaleFontSize(uiScale),
            titleMedium = baseTypography.titleMedium.scaleFontSize(uiScale),
            titleSmall = baseTypography.titleSmall.scaleFontSize(uiScale),
            bodyLarge = baseTypography.bodyLarge.scaleFontSize(uiScale),
            bodyMedium = baseTypography.bodyMedium.scaleFontSize(uiScale),
            bodySmall = baseTypography.bodySmall.scaleFontSize(uiScale),
            labelLarge = baseTypography.labelLarge.scaleFontSize(uiScale),
            labelMedium = baseTypography.labelMedium.scaleFontSize(uiScale),
            labelSmall = baseTypography.labelSmall.scaleFontSize(uiScale),
        )
    }
}
