/*
 * A companion-style holder whose native serializer() returns the KSerializer for ItemData.
 */
package com.adyen.ipp.networking;

import ipp_n.Loader;

import kotlinx.serialization.KSerializer;

public final class ItemSerializerCompanion {
    public final native KSerializer<ItemData> serializer();

    static {
        System.loadLibrary("ipp_n");
        Loader.l(-176362033);
    }
}
