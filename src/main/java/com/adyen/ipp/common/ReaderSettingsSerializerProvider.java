/*
 * Hands out a KSerializer typed for ReaderSettings from a native method, and keeps no state.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlinx.serialization.KSerializer;

public final class ReaderSettingsSerializerProvider {
    static {
        Loader.l(2005051992);
    }

    public final native KSerializer<ReaderSettings> serializer();
}
