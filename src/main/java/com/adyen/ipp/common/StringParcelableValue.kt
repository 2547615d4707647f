package com.adyen.ipp.common

import android.os.Parcel
import android.os.Parcelable
import com.adyen.ipp.api.payment.TransactionStatusRequest

/**
 * The [TransactionStatusRequest] that TransactionStatusRequest.create builds: the Base64 Nexo
 * request, carried as one string between the processes.
 */
data class StringParcelableValue(override val payload: String) : TransactionStatusRequest {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // StringParcelableCreator reads back exactly this one string.
        dest.writeString(payload)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringParcelableValue> =
            @Suppress("UNCHECKED_CAST") (StringParcelableCreator() as Parcelable.Creator<StringParcelableValue>)
    }
}
