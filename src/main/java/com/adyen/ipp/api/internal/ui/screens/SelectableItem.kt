package com.adyen.ipp.api.internal.ui.screens

import android.os.Parcel
import android.os.Parcelable
import com.adyen.ipp.core.api.android.ui.UiString

/**
 * Represents an item in a selection list.
 *
 * @property id Identifier for the item.
 * @property text Display text for the item.
 * @property data Associated data.
 */
data class SelectableItem<out T : Parcelable>(
    val id: String,
    val text: UiString,
    val data: T,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Write order (id, text, data) must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(text, flags)
        parcel.writeParcelable(data, flags)
    }

    /**
     * Naming the companion CREATOR exposes the static field Android looks up to unparcel this
     * class.
     */
    companion object CREATOR : Parcelable.Creator<SelectableItem<*>> {
        override fun createFromParcel(parcel: Parcel): SelectableItem<*> {
            // Data comes back typed only as Parcelable, so T is lost, and a null read throws via
            // !!.
            return SelectableItem(
                id = parcel.readString()!!,
                text = parcel.readParcelable<UiString>(SelectableItem::class.java.classLoader)!!,
                data = parcel.readParcelable<Parcelable>(SelectableItem::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<SelectableItem<*>?> {
            return arrayOfNulls(size)
        }
    }
}
