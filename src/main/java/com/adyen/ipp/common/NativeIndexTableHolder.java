/*
 * Holds the public static int array nativeIndexTable; the static block runs Loader.l and then the
 * native setup method.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

public abstract class NativeIndexTableHolder {

    public static int[] nativeIndexTable;

    static {
        Loader.l(-1067656152);
        $ipp_pc$COI();
    }

    private static native void $ipp_pc$COI();
}
