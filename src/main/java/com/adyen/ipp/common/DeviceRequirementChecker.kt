package com.adyen.ipp.common

import android.content.Context
import android.os.Build

/**
 * Checks the device itself against the SDK's requirements.
 */
internal class DeviceRequirementChecker(private val context: Context) {

    /**
     * True when the device runs Android 8.0 (API 26) or later.
     */
    fun isOsSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
