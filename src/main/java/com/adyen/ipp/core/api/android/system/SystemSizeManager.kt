package com.adyen.ipp.core.api.android.system

import kotlinx.coroutines.flow.StateFlow

interface SystemSizeManager {

    /**
     * Null until the size is first known.
     */
    val deviceIsTabletSizedStream: StateFlow<Boolean?>

    val displayWidthInInchesStream: StateFlow<Float>

    /**
     * Null until the size is first known.
     */
    val deviceWidthRequiresKioskModeStream: StateFlow<Boolean?>

    /**
     * Call on configuration change so the size streams above can emit new values.
     */
    fun onConfigurationChanged()

}
