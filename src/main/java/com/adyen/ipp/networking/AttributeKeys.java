/*
 * Holds two shared Ktor AttributeKey fields, one for the client and one for the server. No Java
 * line assigns them, and the static initializer ends with a native setup call.
 */
package com.adyen.ipp.networking;

import io.ktor.util.AttributeKey;

import ipp_n.Loader;

public abstract class AttributeKeys {
    public static AttributeKey clientKey;
    public static AttributeKey serverKey;

    static {
        System.loadLibrary("ipp_n");
        Loader.l(958475203);
        $ipp_n$COI();
    }

    private static native void $ipp_n$COI();
}
