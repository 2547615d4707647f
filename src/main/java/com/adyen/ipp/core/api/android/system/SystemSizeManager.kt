package com.adyen.ipp.core.api.android.system

import kotlinx.coroutines.flow.StateFlow

interface SystemSizeManager {

    fun getDeviceIsTabletSizedStream(): StateFlow<Boolean>

    fun getDisplayWidthInInchesStream(): StateFlow<Float>

    fun getDeviceWidthRequiresKioskModeStream(): StateFlow<Boolean>

    /**
     * Call on configuration change so the size streams above can emit new values.
     */
    fun onConfigurationChanged()

}
