/*
 * Exposes a native serializer() that returns the KSerializer for Request2.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import kotlinx.serialization.KSerializer;

public final class ThreatStatusCompanion {

    static {
        Loader.l(-587672114);
    }

    public final native KSerializer<Request2> serializer();

}
