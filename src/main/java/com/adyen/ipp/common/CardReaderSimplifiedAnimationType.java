/*
 * Parcelable value object for the simplified card-reader animation, holding one position enum
 * value; equality, hash code, text and parcel form all derive from that position alone.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.ipp.api.ui.MerchantUiParameters;

public final class CardReaderSimplifiedAnimationType implements MerchantUiParameters.CardReaderUiParameters.CardReaderAnimationType.Simplified {
    /**
     * writeToParcel emits a single string, so whatever CREATOR builds has only that string from
     * which to restore position.
     */
    public static Parcelable.Creator<CardReaderSimplifiedAnimationType> CREATOR = new CardReaderSimplifiedAnimationTypeCreator();
    public final MerchantUiParameters.CardReaderUiParameters.CardReaderAnimationType.Simplified.Position position;

    public CardReaderSimplifiedAnimationType(MerchantUiParameters.CardReaderUiParameters.CardReaderAnimationType.Simplified.Position position) {
        this.position = position;
    }

    @Override  // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof CardReaderSimplifiedAnimationType)) {
            return false;
        }
        // Enum constants are single instances, so a reference comparison is enough; two objects
        // with the same position are equal.
        return this.position == ((CardReaderSimplifiedAnimationType)object).position;
    }

    @Override  // com.adyen.ipp.api.ui.MerchantUiParameters$CardReaderUiParameters$CardReaderAnimationType$Simplified
    public final MerchantUiParameters.CardReaderUiParameters.CardReaderAnimationType.Simplified.Position getPosition() {
        return this.position;
    }

    @Override
    public final int hashCode() {
        // A null position makes hashCode and writeToParcel throw NullPointerException, while
        // equals and toString still work.
        return this.position.hashCode();
    }

    @Override
    public final String toString() {
        return "CardReaderSimplifiedAnimationType(position=" + this.position + ')';
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.position.name());
    }
}
