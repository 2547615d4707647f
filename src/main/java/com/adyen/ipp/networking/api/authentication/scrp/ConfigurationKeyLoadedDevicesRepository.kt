package com.adyen.ipp.networking.api.authentication.scrp

/**
 * Interface for checking if a Mutual Auth configuration key has been loaded for a device and storing this information.
 */
interface ConfigurationKeyLoadedDevicesRepository {
    /**
     * Check if a configuration key has already been loaded for the device.
     *
     * @param serialNumber The serial number of the device.
     * @return True if the configuration key has already been loaded for the device, false otherwise.
     */
    public suspend fun isDeviceConfigKeyLoaded(serialNumber: String): Boolean

    /**
     * Set the device configuration key as loaded for the given serial number.
     */
    public suspend fun setDeviceConfigKeyLoaded(serialNumber: String)
}
