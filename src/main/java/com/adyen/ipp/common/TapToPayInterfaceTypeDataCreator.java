package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class TapToPayInterfaceTypeDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The int must be read to move the parcel position past it. Its value is ignored, and
        // every parcel yields the same instance.
        parcel.readInt();
        return TapToPayInterfaceTypeData.instance;
    }

    @Override
    public final Object[] newArray(int size) {
        return new TapToPayInterfaceTypeData[size];
    }
}
