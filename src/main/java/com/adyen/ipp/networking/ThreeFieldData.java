/*
 * A @Serializable holder with three String fields and native equals, hashCode and toString. Its
 * serializer is reached through the static Companion, a ThreeFieldDataCompanion that no Java line
 * assigns. The static initializer ends with a native setup.
 */
package com.adyen.ipp.networking;

import ipp_n.Loader;

import kotlinx.serialization.Serializable;

@Serializable
public final class ThreeFieldData {
    public static ThreeFieldDataCompanion Companion;
    public String primary;
    public String secondary;
    public String tertiary;

    private static native Object[] $ipp_n$B78648cfb(int number, String primary, String secondary, String tertiary);

    private static native void $ipp_n$E78648cfb(Object _this, Object state);

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

    /**
     * The first int argument goes to the native setup along with the strings, but no field
     * declared here stores it.
     */
    public ThreeFieldData(int number, String primary, String secondary, String tertiary) {
        Object[] __state = $ipp_n$B78648cfb(number, primary, secondary, tertiary);
        $ipp_n$E78648cfb(this, __state);
    }

    static {
        System.loadLibrary("ipp_n");
        Loader.l(1256039865);
        $ipp_n$COI();
    }

    private static native void $ipp_n$COI();
}
