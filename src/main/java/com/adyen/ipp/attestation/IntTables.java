/*
 * Exposes one mutable public static int array that any class may read, replace or edit.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

public abstract class IntTables {
    public static int[] indices;

    static {
        Loader.l(-1625263615);
        $ipp_maa$COI();
    }

    // Initialises the static fields natively.
    private static native void $ipp_maa$COI();
}
