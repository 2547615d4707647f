package com.adyen.ipp.api.device

import android.os.Parcelable

/**
 * Interface class which is used to identify the terminal in communication packets to the API.
 */
interface DeviceId : Parcelable {
    /**
     * Connection type of the terminal.
     */
    val deviceConnectionType: DeviceConnectionType

    /**
     * The raw string of this device ID.
     */
    val id: String
}
