/*
 * Parcelable card-reader interface type that carries only an optional device id. writeToParcel
 * writes that id, and CREATOR, a DeviceIdParcelCreator, reads instances back.
 */
package com.adyen.ipp.common

import android.os.Parcel
import android.os.Parcelable
import com.adyen.ipp.api.device.DeviceId
import com.adyen.ipp.api.payment.PaymentInterfaceType

data class CardReaderInterfaceTypeData(
    override val deviceId: DeviceId?,
) : PaymentInterfaceType.CardReaderInterfaceType {
    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(deviceId, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardReaderInterfaceTypeData> = DeviceIdParcelCreator()
    }
}
