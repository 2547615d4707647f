/*
 * Represents the tap-to-pay payment interface type as a Parcelable with no instance state. All
 * instances are equal, share one hash code and print the same name. A shared instance and its
 * Parcel creator are kept in static fields.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.ipp.api.payment.PaymentInterfaceType;

public final class TapToPayInterfaceTypeData implements PaymentInterfaceType.TapToPayInterfaceType {
    public static TapToPayInterfaceTypeData instance = new TapToPayInterfaceTypeData();
    public static Parcelable.Creator<TapToPayInterfaceTypeData> CREATOR = new TapToPayInterfaceTypeDataCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object that) {
        // Equality depends only on type, so any two instances compare equal.
        if (this == that) {
            return true;
        } else if (!(that instanceof TapToPayInterfaceTypeData)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -31213592;
    }

    @Override
    public final String toString() {
        return "TapToPayInterfaceTypeData";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The int 1 is the whole parcel payload, since the class has no fields to write.
        dest.writeInt(1);
    }
}
