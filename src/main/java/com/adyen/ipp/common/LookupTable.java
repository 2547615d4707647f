/*
 * Abstract class holding one static int array, table, which no Java code shown here fills; class
 * setup runs through native code.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

public abstract class LookupTable {
    public static int[] table;

    private static native void $ipp_pc$COI();

    static {
        Loader.l(-1342130911);
        $ipp_pc$COI();
    }
}
