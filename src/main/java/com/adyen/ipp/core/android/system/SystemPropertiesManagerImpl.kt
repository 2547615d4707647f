/*
 * Reads dark mode and landscape orientation from the context configuration, and rotation from the
 * DisplayManager's default display, on every call with no caching.
 */
package com.adyen.ipp.core.android.system

import android.content.Context
import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.view.Display

import com.adyen.ipp.core.api.android.system.SystemPropertiesManager

internal class SystemPropertiesManagerImpl(private val context: Context) : SystemPropertiesManager {
    override fun getDeviceIsInDarkMode(): Boolean {
        // The mask isolates the night bits of uiMode, so other mode bits such as the UI type do
        // not affect the result.
        val nightModeFlags = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
    }

    override fun getDeviceIsLandscape(): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun getDeviceRotation(): Int {
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        // The value is one of the Surface.ROTATION_* constants.
        return displayManager.getDisplay(Display.DEFAULT_DISPLAY).rotation
    }
}
