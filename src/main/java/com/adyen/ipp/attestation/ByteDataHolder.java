/*
 * Holds a byte array and a String in public fields; nothing in this class assigns either of them.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

public final class ByteDataHolder {
    public String encoded;
    public byte[] data;

    static {
        Loader.l(944212118);
    }

    private static native Object[] $ipp_maa$B4683b41b(byte[] bytes);

    private static native void $ipp_maa$E4683b41b(Object instance, Object args);

    public ByteDataHolder(byte[] bytes) {
        // The array returned by $ipp_maa$B4683b41b is not read in Java. It goes straight to
        // $ipp_maa$E4683b41b together with this, so the two native steps always run in that order.
        Object[] args = $ipp_maa$B4683b41b(bytes);
        $ipp_maa$E4683b41b(this, args);
    }

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();
}
