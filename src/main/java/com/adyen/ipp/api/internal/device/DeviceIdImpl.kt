/*
 * Holds a device's id and connection type and makes them Parcelable, writing both as strings and
 * rebuilding the enum by name when read back.
 */
package com.adyen.ipp.api.internal.device

import android.os.Parcel
import android.os.Parcelable
import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.api.device.DeviceId

/**
 * Identifies a device by its id and connection type.
 */
data class DeviceIdImpl(
    override val id: String,
    override val deviceConnectionType: DeviceConnectionType
) : DeviceId {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads in this same order, id first and then the type name, so both
        // sides must change together.
        dest.writeString(id)
        dest.writeString(deviceConnectionType.name)
    }

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<DeviceIdImpl> {
        override fun createFromParcel(parcel: Parcel): DeviceIdImpl {
            // Throws if either string is null or the name matches no DeviceConnectionType
            // constant.
            return DeviceIdImpl(parcel.readString()!!, DeviceConnectionType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<DeviceIdImpl?> {
            return arrayOfNulls(size)
        }
    }
}
