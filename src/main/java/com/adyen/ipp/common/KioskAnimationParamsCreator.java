/*
 * Recreates a TapToPayKioskDirectionalAnimation from a Parcel by reading one string and mapping it
 * to an NfcDirectionalPosition constant.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.ipp.api.ui.MerchantUiParameters;

public final class KioskAnimationParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // The string must match a constant name exactly. valueOf throws IllegalArgumentException
        // for an unknown name and NullPointerException for null.
        return new TapToPayKioskDirectionalAnimation(MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType.Directional.NfcDirectionalPosition.valueOf(source.readString()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new TapToPayKioskDirectionalAnimation[size];
    }
}
