/*
 * Returns, through one native method, the KSerializer used for ConfigData; the class holds no
 * state.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import kotlinx.serialization.KSerializer;

public final class ConfigCompanion {
    static {
        Loader.l(-1494875815);
    }

    public final native KSerializer<ConfigData> serializer();
}
