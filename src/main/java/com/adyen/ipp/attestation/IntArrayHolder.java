/*
 * Holds a static int array; the static block calls Loader.l and then $ipp_maa$COI, and no Java
 * code here fills the array.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

public abstract class IntArrayHolder {
    public static int[] values;

    static {
        Loader.l(1188117605);
        $ipp_maa$COI();
    }

    private static native void $ipp_maa$COI();
}
