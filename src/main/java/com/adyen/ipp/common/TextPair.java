/*
 * Serializable pair of strings whose constructors, equality, hash code and string form run in
 * native code, with a Companion field alongside.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlinx.serialization.Serializable;

@Serializable
public final class TextPair {
    public static TextPairCompanion Companion;
    public String first;
    public String second;

    static {
        Loader.l(-407693185);
        // Called after Loader.l because it is native; both calls run once, when the class
        // initializes.
        $ipp_pc$COI();
    }

    private static native Object[] $ipp_pc$B68998ff7(String p0, String p1);

    private static native Object[] $ipp_pc$B689b129e(int p0, String p1, String p2);

    private static native void $ipp_pc$COI();

    private static native void $ipp_pc$E68998ff7(Object p0, Object p1);

    private static native void $ipp_pc$E689b129e(Object p0, Object p1);

    public TextPair(int seen, String text1, String text2) {
        // The int is passed unchanged, along with both strings, to the first native step. Its
        // result array is then applied to this object by the second native call.
        Object[] objs = $ipp_pc$B689b129e(seen, text1, text2);
        $ipp_pc$E689b129e(this, objs);
    }

    public TextPair(String text1, String text2) {
        Object[] objs = $ipp_pc$B68998ff7(text1, text2);
        $ipp_pc$E68998ff7(this, objs);
    }

    @Override
    public final native boolean equals(Object object);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}
