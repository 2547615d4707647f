/*
 * Holds a static sequence field; on class load, the static initializer calls Loader.l and then the
 * native $ipp_pc$COI.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

public abstract class NativeCounter {
    public static long sequence;

    static {
        Loader.l(-262786243);
        $ipp_pc$COI();
    }

    private static native void $ipp_pc$COI();
}
