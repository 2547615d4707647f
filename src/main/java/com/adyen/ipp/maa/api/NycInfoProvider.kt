package com.adyen.ipp.maa.api

/**
 * Interface for providing device-specific information used by the NYC context.
 */
interface NycInfoProvider {

    /**
     * Current firmware version of the device.
     */
    val firmwareVersion: String

    /**
     * Unique serial number of the device.
     */
    val serialNumber: String
}
