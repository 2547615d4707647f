/*
 * Bundles the device locale state with an optional user locale selection so both can be parcelled
 * together. The write side puts the locale state first, then a 1 or 0 presence flag, then the
 * selection's own fields only if the flag is 1. CREATOR reads in exactly that order, so both sides
 * must change together.
 */
package com.adyen.ipp.api.internal.ui.localization

import android.os.Parcel
import android.os.Parcelable
import com.adyen.ipp.core.api.android.system.LocaleState

internal data class LocaleRestorationState(
    val localeState: LocaleState,
    val localeSelectionState: LocaleSelectionState?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(localeState, flags)
        // A presence flag precedes the optional selection state.
        localeSelectionState?.also {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<LocaleRestorationState> {

                override fun createFromParcel(source: Parcel): LocaleRestorationState =
                    LocaleRestorationState(
                        source.readParcelable(LocaleRestorationState::class.java.classLoader)!!,
                        if (source.readInt() == 0) { null } else { LocaleSelectionState.CREATOR.createFromParcel(source) }
                    )

                override fun newArray(size: Int): Array<LocaleRestorationState?> =
                    arrayOfNulls(size)
            }
    }
}
