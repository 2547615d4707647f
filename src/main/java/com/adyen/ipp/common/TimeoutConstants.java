/*
 * Holds the static timeoutMillis; class initialization calls Loader.l and then native $ipp_pc$COI.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

public abstract class TimeoutConstants {
    public static long timeoutMillis;

    static {
        Loader.l(-1228296832);
        $ipp_pc$COI();
    }

    private static native void $ipp_pc$COI();
}
