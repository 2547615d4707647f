/*
 * A companion whose native serializer() returns the KSerializer for ThreeFieldData;
 * ThreeFieldData.Companion is declared with this type.
 */
package com.adyen.ipp.networking;

import ipp_n.Loader;

import kotlinx.serialization.KSerializer;

public final class ThreeFieldDataCompanion {
    public final native KSerializer<ThreeFieldData> serializer();

    static {
        System.loadLibrary("ipp_n");
        Loader.l(-1465470975);
    }
}
