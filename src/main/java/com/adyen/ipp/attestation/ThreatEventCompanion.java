/*
 * Exposes a native serializer() that returns the KSerializer for ThreatEvent.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import kotlinx.serialization.KSerializer;

public final class ThreatEventCompanion {

    static {
        Loader.l(737078834);
    }

    public final native KSerializer<ThreatEvent> serializer();

}
