package com.adyen.ipp.common

import android.content.Context
import android.os.Build

/**
 * Checks the device itself against the SDK's requirements.
 */
internal class DeviceRequirementChecker(
    @Suppress("unused") private val context: Context,
) {

    /**
     * The SDK runs from Android 8.0 (API 26), the lowest version its services are written for.
     */
    fun isOsSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
