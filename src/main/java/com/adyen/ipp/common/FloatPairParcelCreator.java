/*
 * Rebuilds a TapToPayKioskDynamicFrontAnimation from two floats read from a parcel.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class FloatPairParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel source) {
        source.getClass();
        // Java evaluates arguments left to right, so the first float read becomes the first
        // constructor argument.
        return new TapToPayKioskDynamicFrontAnimation(source.readFloat(), source.readFloat());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new TapToPayKioskDynamicFrontAnimation[size];
    }
}
