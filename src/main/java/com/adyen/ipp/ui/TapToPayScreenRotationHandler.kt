package com.adyen.ipp.ui

import android.app.Activity
import android.view.Surface

/**
 * Handle screen rotation.
 */
internal object TapToPayScreenRotationHandler {
    /**
     * Check if the [activity] screen rotation should be applied for the [isTablet] device type.
     * @param activity screen activity device
     * @param isTablet device type
     */
    fun shouldApplyRotation(activity: Activity, isTablet: Boolean): Boolean =
        !isTablet && activity.display?.rotation != Surface.ROTATION_0
}
