package com.adyen.ipp.common

import android.os.Parcel
import android.os.Parcelable
import com.adyen.ipp.api.authentication.AuthenticationResponse

/**
 * The [AuthenticationResponse] that the merchant's authentication service builds: the encoded
 * SdkData, carried as one string between the processes.
 */
data class TextParcelable(override val encodedSdkData: String) : AuthenticationResponse {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // TextParcelableCreator reads back exactly this one string.
        dest.writeString(encodedSdkData)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextParcelable> = TextParcelableCreator()
    }
}
