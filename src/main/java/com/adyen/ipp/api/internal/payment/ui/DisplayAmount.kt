/*
 * Holds an amount as a minor-unit value plus its fraction-digit count and currency. It is made
 * Parcelable by writing currency, digits and value in that order.
 */
package com.adyen.ipp.api.internal.payment.ui

import android.os.Parcel
import android.os.Parcelable

import java.util.Currency

data class DisplayAmount(
    val currency: Currency,
    val digits: Int,
    val value: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(currency)
        dest.writeInt(digits)
        dest.writeLong(value)
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them, so changing either side
     * alone corrupts the restored amount.
     */
    companion object CREATOR : Parcelable.Creator<DisplayAmount> {
        override fun createFromParcel(parcel: Parcel): DisplayAmount =
            DisplayAmount(
                currency = parcel.readSerializable() as Currency,
                digits = parcel.readInt(),
                value = parcel.readLong()
            )

        override fun newArray(size: Int): Array<DisplayAmount?> = arrayOfNulls(size)
    }
}
