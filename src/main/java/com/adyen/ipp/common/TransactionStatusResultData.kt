/*
 * Holds a transaction status string and a success flag and flattens them into a Parcel for the
 * CREATOR to rebuild.
 */
package com.adyen.ipp.common

import android.os.Parcel
import android.os.Parcelable
import com.adyen.ipp.api.payment.TransactionStatusResult

public data class TransactionStatusResultData(
    override val `data`: String,
    override val success: Boolean
): TransactionStatusResult {
    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(data)
        // The Boolean goes in as an Int, 1 for true and 0 for false, after the string; readers
        // must use the same order.
        dest.writeInt(if (success) 1 else 0)
    }

    public companion object {
        @JvmField
        public var CREATOR: Parcelable.Creator<TransactionStatusResultData> = TransactionStatusResultDataCreator()
    }
}
