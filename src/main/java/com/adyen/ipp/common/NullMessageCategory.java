/*
 * A field-less MarkerInterface offered through the static INSTANCE. Class initialization calls
 * native $ipp_pc$COI, and equals, hashCode and toString are native.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

public final class NullMessageCategory implements MarkerInterface {
    public static NullMessageCategory INSTANCE;

    static {
        Loader.l(-1776458405);
        $ipp_pc$COI();
    }

    private static native void $ipp_pc$COI();

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}
