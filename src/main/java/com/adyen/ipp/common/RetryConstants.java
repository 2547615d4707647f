package com.adyen.ipp.common;

import ipp_pc.Loader;

/**
 * Holds the static delayMillis; class initialization calls Loader.l and then native $ipp_pc$COI.
 */
public abstract class RetryConstants {
    public static long delayMillis;

    static {
        Loader.l(2077406933);
        $ipp_pc$COI();
    }

    private static native void $ipp_pc$COI();
}
