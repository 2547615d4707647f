/*
 * Exposes a native serializer() that returns the KSerializer for MonitoringFailure.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import kotlinx.serialization.KSerializer;

public final class ErrorCompanion {

    static {
        Loader.l(-2068973149);
    }

    public final native KSerializer<MonitoringFailure> serializer();

}
