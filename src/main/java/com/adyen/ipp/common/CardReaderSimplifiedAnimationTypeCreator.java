package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.ipp.api.ui.MerchantUiParameters;

public final class CardReaderSimplifiedAnimationTypeCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // writeToParcel wrote only the position's enum name; valueOf throws on a null or unknown
        // name.
        return new CardReaderSimplifiedAnimationType(
                MerchantUiParameters.CardReaderUiParameters.CardReaderAnimationType.Simplified.Position.valueOf(parcel.readString()));
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new CardReaderSimplifiedAnimationType[size];
    }
}
