package com.adyen.ipp.common;

import ipp_pc.Loader;

public abstract class IntTableHolder {
    /**
     * Any access to table first runs the static block below.
     */
    public static int[] table;

    static {
        Loader.l(-450204201);
        $ipp_pc$COI();
    }

    // Static fields are initialized by native code.
    private static native void $ipp_pc$COI();
}
