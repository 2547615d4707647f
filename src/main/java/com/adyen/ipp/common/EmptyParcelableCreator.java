/*
 * Parcelable creator that reads one int from the parcel, ignores it, and always returns the shared
 * TapToPayDefaultAnimationType.instance, so every unparcelled value is the same object; newArray
 * allocates arrays of that type.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelableCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Reading the int moves the parcel past the written value even though the value is not
        // used.
        parcel.readInt();
        return TapToPayDefaultAnimationType.instance;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new TapToPayDefaultAnimationType[size];
    }
}
