/*
 * Holds the public static int array nativeOffsets; the static block runs Loader.l and then the
 * native setup method.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

public abstract class NativeOffsetsHolder {

    public static int[] nativeOffsets;

    static {
        Loader.l(-1492604639);
        $ipp_pc$COI();
    }

    private static native void $ipp_pc$COI();
}
