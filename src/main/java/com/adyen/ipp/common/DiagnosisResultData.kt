/*
 * Carries a diagnosis outcome as a Parcelable value: its text and a success flag are written to a
 * Parcel, and CREATOR rebuilds it.
 */
package com.adyen.ipp.common

import android.os.Parcel
import android.os.Parcelable
import com.adyen.ipp.api.diagnosis.DiagnosisResult

data class DiagnosisResultData(override val data: String, override val success: Boolean) : DiagnosisResult {
    override fun describeContents(): kotlin.Int {
        return 0
    }

    /**
     * Writes data and then success as 1 or 0, and the reader must use the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: kotlin.Int) = with(parcel)  {
        writeString(data)
        writeInt(if (success) 1 else 0)
    }

    public companion object {
        @JvmField
        public var CREATOR: Parcelable.Creator<DiagnosisResultData> = SimpleParcelCreator()
    }
}
