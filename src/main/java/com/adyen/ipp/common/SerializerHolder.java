/*
 * Declares serializer() for SerializableRecord as a native method; the static initializer calls
 * Loader.l when the class loads.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    static {
        Loader.l(-146317788);
    }

    public final native KSerializer<SerializableRecord> serializer();
}
