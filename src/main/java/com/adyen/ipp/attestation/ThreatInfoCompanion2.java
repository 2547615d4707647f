/*
 * Returns, through one native method, the KSerializer for ThreatInfo; it holds no state.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import kotlinx.serialization.KSerializer;

public final class ThreatInfoCompanion2 {
    static {
        Loader.l(1241596525);
    }

    public final native KSerializer<ThreatInfo> serializer();
}
