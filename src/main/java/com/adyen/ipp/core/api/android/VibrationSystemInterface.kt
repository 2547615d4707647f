package com.adyen.ipp.core.api.android

import android.os.VibrationEffect

/**
 * Interface for Android vibrator abstraction.
 */
interface VibrationSystemInterface {
    /**
     * Takes a prebuilt VibrationEffect, which needs API level 26 or newer.
     */
    fun vibrate(effect: VibrationEffect)
}
