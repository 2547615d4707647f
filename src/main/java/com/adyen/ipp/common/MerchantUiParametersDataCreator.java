package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds MerchantUiParametersData from a Parcel.
 */
public final class MerchantUiParametersDataCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Forces a NullPointerException here for a null parcel.
      parcel.getClass();

      // The fields are read in the order that MerchantUiParametersData's Parcelize code writes
      // them (int, the Duration's long, then the three parcelables), by its generated CREATOR:
      // Java can't call the constructor, which takes a Duration (a value class).
      return MerchantUiParametersData.CREATOR.createFromParcel(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      return new MerchantUiParametersData[size];
   }
}
