/*
 * Exposes a KSerializer through the native serializer method. Loader.l runs once at class load.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlinx.serialization.KSerializer;

public final class ResourceSerializerHolder {
    static {
        Loader.l(-1727155407);
    }

    public final native KSerializer serializer();
}
