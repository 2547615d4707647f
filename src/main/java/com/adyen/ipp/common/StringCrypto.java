/*
 * Static helpers whose public methods are all native: single-byte a and b, and string forms of a
 * and b, some of which take a SecretKey. One form of a takes three strings, a long and a key.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import javax.crypto.SecretKey;

import kotlin.jvm.functions.Function1;

public abstract class StringCrypto {
    static {
        Loader.l(1733064641);
    }

    /**
     * Wraps b(byte) as a Function1 from Byte to CharSequence, so it can be passed where Kotlin
     * expects a per-byte function.
     */
    private static Function1 $ipp_pc$C4967d308() {
        return (Function1<Byte, CharSequence>) value -> b(value);
    }

    /**
     * Same as above, but wrapping a(byte).
     */
    private static Function1 $ipp_pc$C4975762a() {
        return (Function1<Byte, CharSequence>) value -> a(value);
    }

    public static final native CharSequence a(byte value);

    public static native String a(String value);

    public static native String a(String first, String second, String third, long time, SecretKey secretKey);

    public static native String a(String value, SecretKey secretKey);

    public static final native CharSequence b(byte value);

    public static native boolean b(String value, SecretKey secretKey);
}
