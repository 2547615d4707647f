/*
 * Holds the static int array table; class initialization calls Loader.l, then native $ipp_pc$COI.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

public abstract class LookupTable2 {
    public static int[] table;

    static {
        Loader.l(89599949);
        $ipp_pc$COI();
    }

    private static native void $ipp_pc$COI();
}
