/*
 * A single shared StoreKey for SettingsHolder values such as ConfigData, with its key string,
 * equality, hash and text form all native.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

public final class ThreatKey implements StoreKey<SettingsHolder> {
    public static ThreatKey INSTANCE;

    static {
        Loader.l(-1119190305);
        // Runs after Loader.l, since the static block executes in order.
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
