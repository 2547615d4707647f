/*
 * Holds one fixed NFC front position for the kiosk tap-to-pay animation as a parcelable value that
 * is compared by position alone.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.ipp.api.ui.MerchantUiParameters;

/**
 * Kiosk tap-to-pay animation shown at a fixed front position of the NFC antenna.
 */
public final class NfcFrontAnimationType implements MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType.Front.Static {
    /**
     * Reads back the enum name that writeToParcel writes.
     */
    public static Parcelable.Creator<NfcFrontAnimationType> CREATOR = new NfcFrontPositionParcelCreator();
    /**
     * Must not be null, because writeToParcel, equals and hashCode call methods on it.
     */
    public final MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType.Front.NfcFrontPosition position;

    public NfcFrontAnimationType(MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType.Front.NfcFrontPosition position) {
        this.position = position;
    }

    @Override
    public final MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType.Front.NfcFrontPosition getPosition() {
        return this.position;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the constant's name is written, with no class name, because this class already
        // fixes the enum type.
        dest.writeString(this.position.name());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NfcFrontAnimationType)) {
            return false;
        }
        // Enum constants are singletons, so comparing by identity is enough.
        return this.position == ((NfcFrontAnimationType) other).position;
    }

    @Override
    public final int hashCode() {
        // Enum hashCode is identity-based, so it stays the same only within one process run.
        return this.position.hashCode();
    }

    @Override
    public final String toString() {
        return "TapToPayKioskStaticFrontAnimationType(position=" + this.position + ")";
    }
}
