package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class SimpleParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public DiagnosisResponse createFromParcel(Parcel parcelIn) {
        // Reads a string, then an int, in that order. Any non-zero int becomes true.
        return new DiagnosisResponse(parcelIn.readString(), parcelIn.readInt() != 0);
    }

    @Override // android.os.Parcelable.Creator
    public DiagnosisResponse[] newArray(int i) {
        return new DiagnosisResponse[i];
    }
}
