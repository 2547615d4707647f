/*
 * Rebuilds DiagnosisResultData from a parcel that holds a string followed by an int flag.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class SimpleParcelCreator implements Parcelable.Creator<DiagnosisResultData> {
    @Override // android.os.Parcelable.Creator
    public DiagnosisResultData createFromParcel(Parcel parcelIn) {
        // Java evaluates arguments left to right, so the string is read before the int, and any
        // nonzero int becomes true.
        return new DiagnosisResultData(parcelIn.readString(), parcelIn.readInt() != 0);
    }

    @Override // android.os.Parcelable.Creator
    public DiagnosisResultData[] newArray(int i) {
        return new DiagnosisResultData[i];
    }
}
