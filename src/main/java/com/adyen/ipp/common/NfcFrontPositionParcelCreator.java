/*
 * Recreates NfcFrontAnimationType from a parcel by reading one string and mapping it to the
 * NfcFrontPosition enum constant of that name.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.ipp.api.ui.MerchantUiParameters;

public final class NfcFrontPositionParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public NfcFrontAnimationType createFromParcel(Parcel inputParcel) {
        // The name must match a constant exactly: valueOf throws IllegalArgumentException for an
        // unknown name and NullPointerException for a null string.
        String name = inputParcel.readString();
        return new NfcFrontAnimationType(
                MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType.Front.NfcFrontPosition.valueOf(name));
    }

    @Override // android.os.Parcelable.Creator
    public NfcFrontAnimationType[] newArray(int size) {
        return new NfcFrontAnimationType[size];
    }
}
