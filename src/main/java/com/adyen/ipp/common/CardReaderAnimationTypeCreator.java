/*
 * Parcelable.Creator that rebuilds a CardReaderAnimationHolder by reading one nested parcelable, a
 * CardReaderAnimationType, from the parcel.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.ipp.api.ui.MerchantUiParameters;

public final class CardReaderAnimationTypeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Throws NullPointerException for a null parcel before anything is read.
        parcel.getClass();
        // The holder class's class loader is passed so the nested parcelable type can be found; a
        // different stored type fails the cast.
        return new CardReaderAnimationHolder((MerchantUiParameters.CardReaderUiParameters.CardReaderAnimationType) parcel
                .readParcelable(CardReaderAnimationHolder.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new CardReaderAnimationHolder[size];
    }
}
