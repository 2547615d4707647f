/*
 * Parcelable value for the front tap-to-pay animation that holds only the NFC front position.
 * writeToParcel stores the position's enum name and TapToPayFrontAnimationTypeCreator restores it
 * with valueOf, so the two must stay in step. equals and hashCode depend on the position alone.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.ipp.api.ui.MerchantUiParameters;

public final class TapToPayFrontAnimation implements MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType.Front {
    /**
     * Android looks up the static CREATOR field by name to rebuild instances from a parcel.
     */
    public static Parcelable.Creator<TapToPayFrontAnimation> CREATOR = new TapToPayFrontAnimationTypeCreator();
    public final MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType.Front.NfcFrontPosition position;

    public TapToPayFrontAnimation(MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType.Front.NfcFrontPosition position) {
        this.position = position;
    }

    @Override
    public final MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType.Front.NfcFrontPosition getPosition() {
        return this.position;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writing name() keeps the parcel independent of enum ordinals. A null position would
        // throw NullPointerException here.
        dest.writeString(this.position.name());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TapToPayFrontAnimation)) {
            return false;
        }
        // Enum constants are singletons, so == is enough to compare positions.
        return this.position == ((TapToPayFrontAnimation) other).position;
    }

    @Override
    public final int hashCode() {
        return this.position.hashCode();
    }

    @Override
    public final String toString() {
        return "TapToPayFrontAnimationType(position=" + this.position + ")";
    }
}
