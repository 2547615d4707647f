/*
 * Hands out a KSerializer from a native method and keeps no state of its own.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlinx.serialization.KSerializer;

public final class CaptureRequestSerializerProvider {
    static {
        Loader.l(256158805);
    }

    public final native KSerializer serializer();
}
