/*
 * A directional tap-to-pay animation type that wraps one NfcDirectionalPosition. Equality and
 * hashing depend only on the position. Parceling writes the position's enum name, which
 * NfcDirectionalPositionCreator turns back into a constant with valueOf.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.ipp.api.ui.MerchantUiParameters;

public final class TapToPayDirectionalAnimationType implements MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType.Directional {

    public final MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType.Directional.NfcDirectionalPosition position;
    public static Parcelable.Creator<TapToPayDirectionalAnimationType> CREATOR = new NfcDirectionalPositionCreator();

    public TapToPayDirectionalAnimationType(MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType.Directional.NfcDirectionalPosition position) {
        this.position = position;
    }

    @Override
    public MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType.Directional.NfcDirectionalPosition getPosition() {
        return this.position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TapToPayDirectionalAnimationType)) {
            return false;
        }
        TapToPayDirectionalAnimationType that = (TapToPayDirectionalAnimationType) other;
        // Reference comparison is enough because each enum constant exists once.
        return this.position == that.position;
    }

    @Override
    public int hashCode() {
        // position must be non-null here, because hashCode is called on it directly.
        return this.position.hashCode();
    }

    @Override
    public String toString() {
        return "TapToPayDirectionalAnimationType(position=" + this.position + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The written name must match a constant when the parcel is read, because the creator
        // restores it with valueOf.
        dest.writeString(this.position.name());
    }
}
