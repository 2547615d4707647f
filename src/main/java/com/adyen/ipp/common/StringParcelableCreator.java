/*
 * Recreates a StringParcelableValue from one string read from a parcel, and makes arrays of that
 * type.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcelableCreator implements Parcelable.Creator {
   @Override
   public Object createFromParcel(Parcel parcel) {
      return new StringParcelableValue(parcel.readString());
   }

   @Override
   public Object[] newArray(int size) {
      return new StringParcelableValue[size];
   }
}
