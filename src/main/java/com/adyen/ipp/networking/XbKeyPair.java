/*
 * Pairs an ApiResponse key with a String value. Its equals, hashCode and toString are native, and
 * instances are built through two native setup steps that must run in order.
 */
package com.adyen.ipp.networking;

import ipp_n.Loader;

public final class XbKeyPair {
    public ApiResponse key;
    public String value;

    private static native Object[] $ipp_n$B8a85514e(ApiResponse key, String value);

    private static native void $ipp_n$E8a85514e(Object _this, Object state);

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

    public XbKeyPair(ApiResponse key, String value) {
        Object[] __state = $ipp_n$B8a85514e(key, value);
        $ipp_n$E8a85514e(this, __state);
    }

    static {
        System.loadLibrary("ipp_n");
        Loader.l(-1008083474);
    }
}
