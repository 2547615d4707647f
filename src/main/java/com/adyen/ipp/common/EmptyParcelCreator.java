/*
 * Recreates a stateless animation type from a parcel: it reads one int, discards it, and returns
 * the shared DefaultCardReaderAnimationType.INSTANCE.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel in) {
        in.getClass();
        in.readInt();
        return DefaultCardReaderAnimationType.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new DefaultCardReaderAnimationType[size];
    }
}
