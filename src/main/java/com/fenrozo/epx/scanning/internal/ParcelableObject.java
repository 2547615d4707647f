package com.fenrozo.epx.scanning.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Carries one value (a Boolean, Integer, Long, String, a Customizable, a ScannerInfo or a list
 * of them or of SettingParcel) across the scan service's binder, serialized.
 */
public class ParcelableObject implements Parcelable {
    private final Object object;

    public ParcelableObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable((Serializable) object);
    }

    public static final Parcelable.Creator<ParcelableObject> CREATOR =
            new Parcelable.Creator<ParcelableObject>() {
                @Override
                public ParcelableObject createFromParcel(Parcel in) {
                    return new ParcelableObject(in.readSerializable());
                }

                @Override
                public ParcelableObject[] newArray(int size) {
                    return new ParcelableObject[size];
                }
            };

    @Override
    public String toString() {
        return String.valueOf(object);
    }
}
