/*
 * Value type pairing a validity flag and a timestamp with an attestation token wrapper.
 * AttestationTokenManager's static transforms take one holder and return another, and equality,
 * hashing and the text form are native.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.maa.api.model.AttestationTokenWrapper;

import ipp_maa.Loader;

public final class AttestationTokenHolder {
    public boolean valid;
    public long timestamp;
    public AttestationTokenWrapper token;

    static {
        Loader.l(1868990494);
    }

    private static native Object[] $ipp_maa$B4ff928a5(boolean valid, long timestamp, AttestationTokenWrapper token);

    private static native void $ipp_maa$E4ff928a5(Object target, Object values);

    // The fields are assigned by native code.
    public AttestationTokenHolder(boolean valid, long timestamp, AttestationTokenWrapper token) {
        // Construction takes two native steps: the arguments become an array, then that array is
        // applied to this instance.
        Object[] values = $ipp_maa$B4ff928a5(valid, timestamp, token);
        $ipp_maa$E4ff928a5(this, values);
    }

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}
