/*
 * Holds two locales and a flag saying which is chosen, and flattens them into a parcel as two
 * Serializable locales followed by the flag as 1 or 0. CREATOR reads the fields back in the same
 * order, and any nonzero int counts as primary.
 */
package com.adyen.ipp.api.internal.ui.localization

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

internal data class LocaleSelectionState(
    val primaryLocale: Locale,
    val secondaryLocale: Locale,
    val isPrimarySelected: Boolean = true
) : Parcelable {

    /**
     * For example, the default state returns primaryLocale, and one toggle makes it return
     * secondaryLocale.
     */
    val selectedLocale: Locale
        get() = if (isPrimarySelected) {
            primaryLocale
        } else {
            secondaryLocale
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(primaryLocale)
        dest.writeSerializable(secondaryLocale)
        dest.writeInt(if (isPrimarySelected) { 1 } else { 0 })
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<LocaleSelectionState> {

                override fun createFromParcel(source: Parcel): LocaleSelectionState =
                    LocaleSelectionState(
                        source.readSerializable() as Locale,
                        source.readSerializable() as Locale,
                        source.readInt() != 0
                    )

                override fun newArray(size: Int): Array<LocaleSelectionState?> =
                    arrayOfNulls(size)
            }
    }
}
