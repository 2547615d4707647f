package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlinx.serialization.KSerializer;

/**
 * Holds a static INSTANCE and returns the KSerializer for ProtocolMessage through a native method.
 */
public final class ConfigSerializers {
    public static ConfigSerializers INSTANCE;

    static {
        Loader.l(-1678095787);
        $ipp_pc$COI();
    }

    private static native void $ipp_pc$COI();

    public final native KSerializer<ProtocolMessage> serializer();
}
