/*
 * A SessionState whose public no-argument constructor passes the array from $ipp_maa$B2cdcdfe4,
 * with the new object, to $ipp_maa$E2cdcdfe4. Unlike the singleton states, it has no INSTANCE
 * field.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

public final class ReadyState implements SessionState {

    static {
        Loader.l(1743501112);
    }

    private static native Object[] $ipp_maa$B2cdcdfe4();

    private static native void $ipp_maa$E2cdcdfe4(Object self, Object fields);

    public ReadyState() {
        $ipp_maa$E2cdcdfe4(this, $ipp_maa$B2cdcdfe4());
    }

    @Override
    public final native boolean equals(Object object);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

}
