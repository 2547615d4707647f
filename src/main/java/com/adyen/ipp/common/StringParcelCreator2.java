/*
 * A Parcelable creator that rebuilds a DiagnosisRequestData from the single string read from a
 * parcel, and allocates typed arrays.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcelCreator2 implements Parcelable.Creator<DiagnosisRequestData> {
   @Override
   public DiagnosisRequestData createFromParcel(Parcel parcel) {
      return new DiagnosisRequestData(parcel.readString());
   }

   @Override
   public DiagnosisRequestData[] newArray(int size) {
      return new DiagnosisRequestData[size];
   }
}
