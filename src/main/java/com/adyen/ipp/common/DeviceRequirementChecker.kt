package com.adyen.ipp.common

import android.content.Context
import com.adyen.ipp.api.internal.payment.utils.AndroidVersionChecker

/**
 * Checks the device itself against the SDK's requirements.
 */
internal class DeviceRequirementChecker(private val context: Context) {

    /**
     * The OS version check of the SDK's own AndroidVersionChecker.
     */
    fun isOsSupported(): Boolean = AndroidVersionChecker.isSupportedOSVersion()
}
