/*
 * Returns the KSerializer for TextPayload through a native serializer method.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlinx.serialization.KSerializer;

public final class TextPayloadSerializerHolder {
    static {
        Loader.l(1130284016);
    }

    public final native KSerializer<TextPayload> serializer();
}
