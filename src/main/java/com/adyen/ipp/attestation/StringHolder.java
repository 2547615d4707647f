/*
 * Wraps one public, mutable String. Construction runs the native two-step, and equality, hashing
 * and the text form are native too.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

public final class StringHolder {
    public String text;

    static {
        Loader.l(406155273);
    }

    private static native Object[] $ipp_maa$B943c0c8c(String text);

    private static native void $ipp_maa$E943c0c8c(Object target, Object values);

    public StringHolder(String text) {
        Object[] values = $ipp_maa$B943c0c8c(text);
        $ipp_maa$E943c0c8c(this, values);
    }

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}
