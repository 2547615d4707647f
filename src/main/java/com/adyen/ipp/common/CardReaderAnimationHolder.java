/*
 * Wraps one card reader animation so it can be sent across process boundaries as a Parcelable and
 * compared by value; writeToParcel and the CREATOR must agree on what the parcel holds.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.ipp.api.ui.MerchantUiParameters;

/**
 * The card reader part of the merchant's UI parameters: its animation.
 */
public final class CardReaderAnimationHolder implements MerchantUiParameters.CardReaderUiParameters {
    /**
     * Reads back the one parcelable that writeToParcel writes.
     */
    public static Parcelable.Creator<CardReaderAnimationHolder> CREATOR = new CardReaderAnimationTypeCreator();
    /**
     * equals and hashCode call methods on this field, so a null animation throws
     * NullPointerException there.
     */
    public final MerchantUiParameters.CardReaderUiParameters.CardReaderAnimationType animation;

    public CardReaderAnimationHolder(MerchantUiParameters.CardReaderUiParameters.CardReaderAnimationType animation) {
        this.animation = animation;
    }

    @Override
    public final MerchantUiParameters.CardReaderUiParameters.CardReaderAnimationType getAnimation() {
        return this.animation;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the animation's class name before its contents, so the concrete
        // animation subtype can be rebuilt from the parcel.
        dest.writeParcelable(this.animation, flags);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardReaderAnimationHolder)) {
            return false;
        }
        // Equality is delegated to the animation's own equals, so two holders match whenever their
        // animations do.
        return this.animation.equals(((CardReaderAnimationHolder) other).animation);
    }

    @Override
    public final int hashCode() {
        return this.animation.hashCode();
    }

    @Override
    public final String toString() {
        return "CardReaderUiParameters(animation=" + this.animation + ")";
    }
}
