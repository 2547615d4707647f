/*
 * Rebuilds CardReaderInterfaceTypeData from a parcel by reading one Parcelable DeviceId with the
 * class loader of CardReaderInterfaceTypeData, and creates typed arrays for the Parcelable.Creator
 * contract.
 */
package com.adyen.ipp.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.ipp.api.device.DeviceId;

public final class DeviceIdParcelCreator implements Parcelable.Creator<CardReaderInterfaceTypeData> {
    @Override // android.os.Parcelable.Creator
    public CardReaderInterfaceTypeData createFromParcel(Parcel inputParcel) {
        // Reads must mirror the writer's layout; if a null parcelable was written, null comes back
        // and is passed to the constructor.
        DeviceId device = (DeviceId) inputParcel.readParcelable(
                CardReaderInterfaceTypeData.class.getClassLoader());
        return new CardReaderInterfaceTypeData(device);
    }

    @Override // android.os.Parcelable.Creator
    public CardReaderInterfaceTypeData[] newArray(int size) {
        return new CardReaderInterfaceTypeData[size];
    }
}
