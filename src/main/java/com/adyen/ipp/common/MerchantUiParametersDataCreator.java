package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.ipp.api.ui.MerchantUiParameters;

/**
 * Rebuilds MerchantUiParametersData from a Parcel.
 */
public final class MerchantUiParametersDataCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Forces a NullPointerException here for a null parcel.
      parcel.getClass();

      // Reads must follow the write order exactly: int, long, then the three parcelables. Any
      // parcelable may come back null.
      return new MerchantUiParametersData(parcel.readInt(), parcel.readLong(),
              (MerchantUiParameters.TapToPayUiParameters) parcel.readParcelable(MerchantUiParametersData.class.getClassLoader()),
              (MerchantUiParameters.CardReaderUiParameters) parcel.readParcelable(MerchantUiParametersData.class.getClassLoader()),
              (MerchantUiParameters.KioskModeUiParameters) parcel.readParcelable(MerchantUiParametersData.class.getClassLoader()));
   }

   @Override
   public final Object[] newArray(int size) {
      return new MerchantUiParametersData[size];
   }
}
