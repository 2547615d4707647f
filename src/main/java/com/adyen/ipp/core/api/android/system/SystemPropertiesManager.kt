/*
 * Declares read-only queries for device rotation, orientation and dark mode.
 */
package com.adyen.ipp.core.api.android.system

interface SystemPropertiesManager {

    fun getDeviceRotation(): Int

    fun getDeviceIsLandscape(): Boolean

    fun getDeviceIsInDarkMode() : Boolean
}
