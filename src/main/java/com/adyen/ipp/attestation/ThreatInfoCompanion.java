/*
 * Exposes a native serializer() that returns the KSerializer for ThreatInfo.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import kotlinx.serialization.KSerializer;

public final class ThreatInfoCompanion {

    static {
        Loader.l(1833910681);
    }

    public final native KSerializer<ThreatInfo> serializer();

}
