/*
 * Holds a start value and an end value, both long, and an int count. Construction runs two native
 * steps in order, and equality, hashing and text form are native.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

public final class Timestamp {
    public long startMillis;
    public int count;
    public long endMillis;

    static {
        Loader.l(1336411642);
    }

    private static native Object[] $ipp_maa$B4b08c36f(long startMillis, long endMillis, int count);

    private static native void $ipp_maa$E4b08c36f(Object instance, Object args);

    /**
     * The parameter order is start, end, count, while the fields are declared start, count, end;
     * the first native step receives the constructor's order.
     */
    public Timestamp(long startMillis, long endMillis, int count) {
        Object[] args = $ipp_maa$B4b08c36f(startMillis, endMillis, count);
        $ipp_maa$E4b08c36f(this, args);
    }

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}
