package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcelCreator2 implements Parcelable.Creator {
   @Override
   public Object createFromParcel(Parcel parcel) {
      // This must read exactly what the writer put in: a single string, which may be null.
      return new DiagnosisRequestData(parcel.readString());
   }

   @Override
   public Object[] newArray(int size) {
      return new DiagnosisRequestData[size];
   }
}
