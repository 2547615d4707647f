/*
 * Turns a String into a TimestampedRecord through a native method loaded at class initialization.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

public final class NativeStringResolver {
    public static native TimestampedRecord a(String value);

    static {
        Loader.l(1758517100);
    }
}
