/*
 * Rebuilds TapToPayFrontAnimation by reading one string and resolving it with
 * NfcFrontPosition.valueOf. An unknown name throws IllegalArgumentException, and a null name
 * throws NullPointerException.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.ipp.api.ui.MerchantUiParameters;

public final class TapToPayFrontAnimationTypeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new TapToPayFrontAnimation(MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType.Front.NfcFrontPosition.valueOf(parcel.readString()));
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a typed array of the given size with every slot null.
        return new TapToPayFrontAnimation[size];
    }
}
