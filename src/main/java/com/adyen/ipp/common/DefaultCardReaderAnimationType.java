/*
 * Parcelable value for the default card reader animation, shared through INSTANCE. Every instance
 * equals every other, hashCode is a fixed constant, and writing to a parcel stores only the int 1.
 * Instances are read back through CREATOR, an EmptyParcelCreator.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.ipp.api.ui.MerchantUiParameters;

public final class DefaultCardReaderAnimationType implements MerchantUiParameters.CardReaderUiParameters.CardReaderAnimationType.Default {

    public static DefaultCardReaderAnimationType INSTANCE =
            new DefaultCardReaderAnimationType();
    public static Parcelable.Creator<DefaultCardReaderAnimationType> CREATOR =
            new EmptyParcelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares by type rather than identity, so any separately created instance still compares
        // equal, which keeps it consistent with the constant hashCode.
        return this == obj || (obj instanceof DefaultCardReaderAnimationType);
    }

    public int hashCode() {
        return 439391017;
    }

    public String toString() {
        return "CardReaderDefaultAnimationType";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(1);
    }
}
