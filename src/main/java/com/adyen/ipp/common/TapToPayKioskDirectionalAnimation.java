/*
 * Parcelable kiosk animation setting that holds only an NFC directional position. Equality and the
 * hash code depend on the position alone, and parcelling writes that position's enum constant name
 * as a single string.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.ipp.api.ui.MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType;

public final class TapToPayKioskDirectionalAnimation implements TapToPayKioskAnimationType.Directional {
    /**
     * Non-null by the constructor check; one of the NfcDirectionalPosition constants.
     */
    public final TapToPayKioskAnimationType.Directional.NfcDirectionalPosition position;

    /**
     * Static creator that Android uses to rebuild instances from a parcel.
     */
    public static Parcelable.Creator<TapToPayKioskDirectionalAnimation> CREATOR = new KioskAnimationParamsCreator();

    public TapToPayKioskDirectionalAnimation(TapToPayKioskAnimationType.Directional.NfcDirectionalPosition position) {
        // Calling getClass() on a null argument throws NullPointerException, so null is rejected
        // before it is stored.
        position.getClass();
        this.position = position;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TapToPayKioskDirectionalAnimation)) {
            return false;
        }
        TapToPayKioskDirectionalAnimation tapToPayKioskDirectionalAnimation = (TapToPayKioskDirectionalAnimation) other;
        // Identity comparison is enough because the position is an enum constant.
        return this.position == tapToPayKioskDirectionalAnimation.position;
    }

    @Override // com.adyen.ipp.api.ui.MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType.Directional
    public final TapToPayKioskAnimationType.Directional.NfcDirectionalPosition getPosition() {
        return this.position;
    }

    @Override
    public final int hashCode() {
        return this.position.hashCode();
    }

    @Override
    public final String toString() {
        return "TapToPayKioskDirectionalAnimationType(position=" + this.position + ')';
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel destination, int flags) {
        destination.getClass();
        // Writes the constant's name, not its ordinal, so reordering the enum leaves the parcel
        // unchanged but renaming a constant changes it.
        destination.writeString(this.position.name());
    }
}
