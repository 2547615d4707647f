/*
 * Pairs a SessionOwner with a UUID session id in public fields that nothing here assigns.
 * Construction runs two native steps in order, and equality, hashing and text form are native.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import java.util.UUID;

public final class SessionToken {
    public SessionOwner owner;
    public UUID sessionId;

    static {
        Loader.l(1942359662);
    }

    private static native Object[] $ipp_maa$B717315a8(SessionOwner owner, UUID sessionId);

    private static native void $ipp_maa$E717315a8(Object instance, Object args);

    public SessionToken(SessionOwner owner, UUID sessionId) {
        // owner and sessionId are passed on without null checks; only the returned array, with
        // this, reaches the second step.
        Object[] args = $ipp_maa$B717315a8(owner, sessionId);
        $ipp_maa$E717315a8(this, args);
    }

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}
