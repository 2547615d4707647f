/*
 * A DiagnosisRequest that carries one string payload through a Parcel: writeToParcel writes only
 * the payload, and CREATOR is the StringParcelCreator2 that Android uses to rebuild instances.
 */
package com.adyen.ipp.common

import android.os.Parcel
import android.os.Parcelable
import com.adyen.ipp.api.diagnosis.DiagnosisRequest

data class DiagnosisRequestData(override val payload: String) : DiagnosisRequest {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(payload)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiagnosisRequestData> = StringParcelCreator2()
    }
}
