/*
 * Holds a static long value; class loading runs Loader.l and then $ipp_pc$COI.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

public abstract class NativeLongHolder {
    public static long value;

    private static native void $ipp_pc$COI();

    static {
        Loader.l(-521766750);
        $ipp_pc$COI();
    }
}
