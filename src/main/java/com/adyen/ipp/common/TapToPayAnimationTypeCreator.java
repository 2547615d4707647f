/*
 * Rebuilds TapToPayUiParametersData from a parcel and allocates arrays of it for the Parcelable
 * framework.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.ipp.api.ui.MerchantUiParameters;

public final class TapToPayAnimationTypeCreator implements Parcelable.Creator<TapToPayUiParametersData> {
    @Override  // android.os.Parcelable$Creator
    public final TapToPayUiParametersData createFromParcel(Parcel parcel) {
        // Reads exactly one nested Parcelable using the class loader of TapToPayUiParametersData.
        // An object of any other type fails the cast with ClassCastException.
        return new TapToPayUiParametersData(((MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType)parcel.readParcelable(TapToPayUiParametersData.class.getClassLoader())));
    }

    @Override  // android.os.Parcelable$Creator
    public final TapToPayUiParametersData[] newArray(int size) {
        return new TapToPayUiParametersData[size];
    }
}
