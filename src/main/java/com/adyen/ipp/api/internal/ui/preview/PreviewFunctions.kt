/*
 * Wraps preview content in the app theme and composition locals derived from the preview window.
 * It converts the container size to dp to get a window size class and zoom level, works out the
 * orientation, reads the primary locale, and provides a preview resource manager and that locale.
 * Theming and a background Surface are then applied around the content, which receives the
 * PreviewConfiguration.
 */
@file:JvmName("PreviewConfigurationKt")

package com.adyen.ipp.api.internal.ui.preview

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.window.core.layout.WindowSizeClass
import androidx.window.core.layout.computeWindowSizeClass

import com.adyen.ipp.api.internal.ui.helpers.localActiveLocale
import com.adyen.ipp.api.internal.ui.helpers.localResourceManager
import com.adyen.ipp.api.internal.ui.theme.PosMobileTheme

@Composable
fun ConfiguredPreview(
    modifier: Modifier = Modifier,
    function: @Composable (PreviewConfiguration) -> Unit
) {
    val density = LocalDensity.current
    val windowInfo = LocalWindowInfo.current
    val configuration = LocalConfiguration.current
    val containerSize = windowInfo.containerSize
    // Container size is in pixels, and dividing by density gives dp, so 1600 px at density 2 is
    // 800 dp wide.
    val wsc = WindowSizeClass.BREAKPOINTS_V1.computeWindowSizeClass(
        containerSize.width / density.density,
        containerSize.height / density.density
    )
    // The comparison is strict, so a square window counts as portrait.
    val isLandscape = remember(containerSize) {
        containerSize.width > containerSize.height
    }
    // Scale up the preview on medium (600dp) and expanded (840dp) widths
    val zoomLevel = remember(wsc) {
        // The 840 check comes first, so 900 dp gets 1.5, 700 dp gets 1.25 and 400 dp stays at 1.
        if (wsc.isWidthAtLeastBreakpoint(840)) 1.5f else if (wsc.isWidthAtLeastBreakpoint(600)) 1.25f else 1f
    }
    // Kept for as long as the orientation is unchanged, so content gets the same instance between
    // recompositions.
    val previewConfiguration = remember(isLandscape) {
        PreviewConfiguration(isLandscape)
    }
    val locale = remember(configuration) {
        // Only the first locale in the configuration's list is used.
        configuration.locales[0]
    }
    val applicationContext = LocalContext.current.applicationContext
    // Recreated only when the application context or the locale changes.
    val resourceManager = remember(applicationContext, locale) {
        PreviewResourceManager(applicationContext, locale)
    }
    // Both values are visible to everything composed inside, including the theme and the content.
    CompositionLocalProvider(
        localResourceManager provides resourceManager,
        localActiveLocale provides locale
    ) {
        PosMobileTheme(
            uiScale = zoomLevel,
            windowSizeClass = wsc
        ) {
            Surface(
                modifier = modifier,
                color = MaterialTheme.colorScheme.background
            ) {
                function(previewConfiguration)
            }
        }
    }
}
