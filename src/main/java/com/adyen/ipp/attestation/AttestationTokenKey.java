/*
 * A single shared StoreKey for AttestationTokenWrapper values, with its key string, equality, hash
 * and text form all native and no instance fields.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.maa.api.model.AttestationTokenWrapper;

import ipp_maa.Loader;

public final class AttestationTokenKey implements StoreKey<AttestationTokenWrapper> {
    public static AttestationTokenKey INSTANCE;

    static {
        // Loader.l must finish before $ipp_maa$COI is called, and the static block keeps that
        // order.
        Loader.l(553128104);
        $ipp_maa$COI();
    }

    private static native void $ipp_maa$COI();

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native String getKey();

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}
