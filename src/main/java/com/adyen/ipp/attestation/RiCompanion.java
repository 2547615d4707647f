/*
 * Companion-style holder whose native serializer returns the KSerializer for RiData.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import kotlinx.serialization.KSerializer;

public final class RiCompanion {
    static {
        Loader.l(-1294792614);
    }

    public final native KSerializer<RiData> serializer();
}
