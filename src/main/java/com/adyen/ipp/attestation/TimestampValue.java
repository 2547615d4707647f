/*
 * Wraps one long, is marked @JvmInline, and serves as the timeout type in CheckoutPosService.
 * Construction goes through the native two-step; equality, hashing and the text form are native.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import kotlin.jvm.JvmInline;

@JvmInline
public final class TimestampValue {
    public long value;

    static {
        Loader.l(-1653559506);
    }

    private static native Object[] $ipp_maa$B40758fb0(long value);

    private static native void $ipp_maa$E40758fb0(Object target, Object values);

    public TimestampValue(long value) {
        Object[] values = $ipp_maa$B40758fb0(value);
        $ipp_maa$E40758fb0(this, values);
    }

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}
