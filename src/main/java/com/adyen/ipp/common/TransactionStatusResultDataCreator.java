package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class TransactionStatusResultDataCreator implements Parcelable.Creator<TransactionStatusResultData> {
    @Override // android.os.Parcelable.Creator
    public TransactionStatusResultData createFromParcel(Parcel parcelIn) {
        // Reads what writeToParcel wrote: the data string, then success as an int (non-zero is
        // true).
        return new TransactionStatusResultData(parcelIn.readString(), parcelIn.readInt() != 0);
    }

    @Override // android.os.Parcelable.Creator
    public TransactionStatusResultData[] newArray(int size) {
        return new TransactionStatusResultData[size];
    }
}
