/*
 * Reads one string from the parcel into the map under the key and returns the index advanced by
 * the step.
 */
package com.adyen.ipp.core;

import android.os.Parcel;

import java.util.LinkedHashMap;

public abstract class ParcelMapReader {
    public static int readStringInto(Parcel parcel, LinkedHashMap map, String key, int index, int step) {
        map.put(key, parcel.readString());
        return index + step;
    }
}
