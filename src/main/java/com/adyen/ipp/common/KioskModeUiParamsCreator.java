/*
 * Rebuilds MerchantUiSettings from a Parcel by reading three values in order: an int flag, where
 * any nonzero value means true, the name of a PinInputAlignment constant, and a parcelable kiosk
 * animation type loaded with the class loader of MerchantUiSettings.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.ipp.api.ui.MerchantUiParameters;

public final class KioskModeUiParamsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The read order has to match the order the values were written; valueOf throws
        // IllegalArgumentException when the string names no constant and NullPointerException when
        // the string is null.
        return new MerchantUiSettings(parcel.readInt() != 0, MerchantUiParameters.KioskModeUiParameters.PinInputAlignment.valueOf(parcel.readString()), (MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType) parcel.readParcelable(MerchantUiSettings.class.getClassLoader()));
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new MerchantUiSettings[size];
    }
}
