/*
 * Exposes one public static raw HashMap; HashMap is unsynchronized, so concurrent writers need
 * outside locking.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import java.util.HashMap;

public abstract class LookupTables {
    public static HashMap lookup;

    static {
        Loader.l(-1580360806);
        $ipp_maa$COI();
    }

    // Initialises the static fields natively.
    private static native void $ipp_maa$COI();
}
