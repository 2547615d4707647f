/*
 * A Parcelable.Creator for TransactionReversalRequestData: createFromParcel reads a single string
 * from the parcel, and newArray allocates a typed array.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      parcel.getClass();
      return new TransactionReversalRequestData(parcel.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new TransactionReversalRequestData[size];
   }
}
