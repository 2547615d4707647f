/*
 * Class initialization runs Loader.l; serializer() natively returns the SerializableRecord
 * KSerializer.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    static {
        Loader.l(1714224378);
    }

    public final native KSerializer<SerializableRecord> serializer();
}
