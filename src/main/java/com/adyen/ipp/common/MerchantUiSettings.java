/*
 * Carries the merchant's kiosk mode choices as an immutable value that can be parceled and
 * compared by content; writeToParcel fixes the field order that the CREATOR reads back.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.ipp.api.ui.MerchantUiParameters;

/**
 * The kiosk mode part of the merchant's UI parameters.
 */
public final class MerchantUiSettings implements MerchantUiParameters.KioskModeUiParameters {
    /**
     * Reads back the flag, the alignment name and the animation in the order writeToParcel writes
     * them.
     */
    public static Parcelable.Creator<MerchantUiSettings> CREATOR = new KioskModeUiParamsCreator();
    public final boolean applyToAllTablets;
    /**
     * pinInputAlignment and animation must not be null, because writeToParcel, equals and hashCode
     * call methods on them.
     */
    public final MerchantUiParameters.KioskModeUiParameters.PinInputAlignment pinInputAlignment;
    public final MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType animation;

    public MerchantUiSettings(boolean applyToAllTablets, MerchantUiParameters.KioskModeUiParameters.PinInputAlignment pinInputAlignment,
                              MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType animation) {
        this.applyToAllTablets = applyToAllTablets;
        this.pinInputAlignment = pinInputAlignment;
        this.animation = animation;
    }

    @Override
    public final boolean getApplyToAllTablets() {
        return this.applyToAllTablets;
    }

    @Override
    public final MerchantUiParameters.KioskModeUiParameters.PinInputAlignment getPinInputAlignment() {
        return this.pinInputAlignment;
    }

    @Override
    public final MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType getAnimation() {
        return this.animation;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The flag is written as an int: 1 for true, 0 for false.
        dest.writeInt(this.applyToAllTablets ? 1 : 0);
        // The alignment is written as its enum name rather than its ordinal, so reordering the
        // constants does not change what is written.
        dest.writeString(this.pinInputAlignment.name());
        dest.writeParcelable(this.animation, flags);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MerchantUiSettings)) {
            return false;
        }
        MerchantUiSettings that = (MerchantUiSettings) other;
        // The enum alignment is compared by identity and the animation by its own equals.
        return this.applyToAllTablets == that.applyToAllTablets && this.pinInputAlignment == that.pinInputAlignment
                && this.animation.equals(that.animation);
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 combination. For true, Boolean.hashCode gives 1231, so the
        // result is (1231 * 31 + alignmentHash) * 31 + animationHash, and int overflow wraps
        // around. Enum hashes are identity-based, so the result changes between process runs and
        // must not be persisted.
        return (((Boolean.hashCode(this.applyToAllTablets) * 31) + this.pinInputAlignment.hashCode()) * 31) + this.animation.hashCode();
    }

    @Override
    public final String toString() {
        return "KioskModeUiParameters(applyToAllTablets=" + this.applyToAllTablets + ", pinInputAlignment=" + this.pinInputAlignment
                + ", animation=" + this.animation + ")";
    }
}
