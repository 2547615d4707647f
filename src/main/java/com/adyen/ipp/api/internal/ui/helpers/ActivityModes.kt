package com.adyen.ipp.api.internal.ui.helpers

import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.adyen.ipp.api.internal.ui.theme.PosMobileColors

/**
 * Enables edge-to-edge display by configuring an [androidx.activity.SystemBarStyle] for the status and navigation
 * bars.
 *
 * This allows the app to draw its content behind the system bars.
 *
 * This must be called in `onCreate` before `setContent` in the `Activity`.
 */
public fun ComponentActivity.enableEdgeToEdgeMode() {
    // Both bars use the same scrim pair so they match the app background. SystemBarStyle.auto
    // picks the light or dark scrim from the system night mode.
    enableEdgeToEdge(
        statusBarStyle = SystemBarStyle.auto(
            lightScrim = PosMobileColors.backgroundLight.toArgb(),
            darkScrim = PosMobileColors.backgroundDark.toArgb(),
        ),
        navigationBarStyle = SystemBarStyle.auto(
            lightScrim = PosMobileColors.backgroundLight.toArgb(),
            darkScrim = PosMobileColors.backgroundDark.toArgb(),
        )
    )
}

/**
 * Enables immersive mode by hiding the system bars (status bar and navigation bar).
 *
 * The system bars are shown when the user swipes from the edge of the screen,
 * and they temporarily reappear before auto-hiding after a short delay.
 *
 * This also configures the app to render content into the display cutout area (areas in the screen where the camera or
 * speaker is located, for example), allowing it to create a fully immersive experience.
 *
 * This must be called in `onCreate` before `setContent` in the `Activity`.
 */
public fun ComponentActivity.enableImmersiveMode() {
    // The controller acts on this activity's window only. The hide is not reapplied here, so bars
    // shown by swipe return to hidden only through the transient behaviour set below.
    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
    // Configure the behavior of the hidden system bars
    windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    // Hide both the status bar and the navigation bar
    windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())

    // Make the window extend into the cutout areas
    window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
}
