/*
 * The stateless default tap-to-pay animation type. It provides a shared instance and a parcel
 * creator, and its equality treats every instance of the class as equal.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.ipp.api.ui.MerchantUiParameters;

public final class TapToPayDefaultAnimationType implements MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType.Default {

    public static TapToPayDefaultAnimationType instance = new TapToPayDefaultAnimationType();

    public static Parcelable.Creator<TapToPayDefaultAnimationType> CREATOR = new EmptyParcelableCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only a constant int is written, since the type has no state to save.
        parcel.writeInt(1);
    }

    @Override
    public String toString() {
        return "TapToPayDefaultAnimationType";
    }

    @Override
    public int hashCode() {
        // The fixed hash stays consistent with equals, under which all instances are equal.
        return -544601536;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TapToPayDefaultAnimationType)) {
            return false;
        }
        return true;
    }
}
