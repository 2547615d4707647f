/*
 * Parcelable value holding the x and y bias of a dynamic front kiosk animation in final fields.
 * Equality and hashing depend on both floats. writeToParcel stores xBias and then yBias, and
 * CREATOR, a FloatPairParcelCreator, rebuilds instances from a parcel.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.ipp.api.ui.MerchantUiParameters;

public final class TapToPayKioskDynamicFrontAnimation
        implements MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType.
        Front.Dynamic {

    public static Parcelable.Creator<TapToPayKioskDynamicFrontAnimation> CREATOR =
            new FloatPairParcelCreator();
    public final float xBias;
    public final float yBias;

    /**
     * Both biases are stored as given; no range or NaN check is applied.
     */
    public TapToPayKioskDynamicFrontAnimation(float xBias, float yBias) {
        this.xBias = xBias;
        this.yBias = yBias;
    }

    @Override // com.adyen.ipp.api.ui.MerchantUiParameters$KioskModeUiParameters$TapToPayKioskAnimationType$Front$Dynamic
    public float getXBias() {
        return this.xBias;
    }

    @Override // com.adyen.ipp.api.ui.MerchantUiParameters$KioskModeUiParameters$TapToPayKioskAnimationType$Front$Dynamic
    public float getYBias() {
        return this.yBias;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TapToPayKioskDynamicFrontAnimation)) {
            return false;
        }
        TapToPayKioskDynamicFrontAnimation that =
                (TapToPayKioskDynamicFrontAnimation) o;
        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0f as different from
        // -0.0f, which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.xBias, that.xBias) != 0) {
            return false;
        }
        return Float.compare(this.yBias, that.yBias) == 0;
    }

    public int hashCode() {
        // Standard mix with 31 as the multiplier; for xBias 0.0f and yBias 0.0f both float hashes
        // are 0, so the result is 0, while -0.0f gives a different hash.
        return Float.hashCode(this.yBias) + (Float.hashCode(this.xBias) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        return "TapToPayKioskDynamicFrontAnimationType(xBias=" + this.xBias + ", yBias=" +
                this.yBias + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with the creator: a reader must take xBias first and then
        // yBias.
        dest.writeFloat(this.xBias);
        dest.writeFloat(this.yBias);
    }
}
