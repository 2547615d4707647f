/*
 * Rebuilds UiConfig from a parcel by reading a string and then an int, with any non-zero int taken
 * as true; parcel reads must follow this order.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class UiConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new UiConfig(parcel.readString(), parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UiConfig[size];
    }
}
