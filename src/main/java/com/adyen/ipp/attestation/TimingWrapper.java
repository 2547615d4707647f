/*
 * Wraps one Timestamp in a public field that nothing here assigns. Construction runs two native
 * steps in order, and equality, hashing and text form are native.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

public final class TimingWrapper {
    public Timestamp timing;

    static {
        Loader.l(-1307967355);
    }

    private static native Object[] $ipp_maa$B6b9ced41(Timestamp timing);

    private static native void $ipp_maa$E6b9ced41(Object instance, Object args);

    public TimingWrapper(Timestamp timing) {
        // timing is forwarded without a null check; this is passed only to the second step, after
        // the first has returned.
        Object[] args = $ipp_maa$B6b9ced41(timing);
        $ipp_maa$E6b9ced41(this, args);
    }

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}
