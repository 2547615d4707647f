/*
 * A Parcelable creator that rebuilds a TextParcelable from one string read from the parcel, and
 * allocates TextParcelable arrays.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextParcelableCreator implements Parcelable.Creator<TextParcelable> {
   @Override
   public TextParcelable createFromParcel(Parcel parcel) {
      return new TextParcelable(parcel.readString());
   }

   @Override
   public TextParcelable[] newArray(int size) {
      return new TextParcelable[size];
   }
}
