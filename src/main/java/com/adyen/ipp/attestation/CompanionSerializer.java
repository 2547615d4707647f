/*
 * Singleton that hands out the KSerializer for ReportData. Its static block runs Loader.l before
 * the native $ipp_maa$COI call.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import kotlinx.serialization.KSerializer;

public final class CompanionSerializer {
    public static CompanionSerializer INSTANCE;

    static {
        Loader.l(167286974);
        $ipp_maa$COI();
    }

    // Initialises the static fields natively.
    private static native void $ipp_maa$COI();

    public final native KSerializer<ReportData> serializer();
}
