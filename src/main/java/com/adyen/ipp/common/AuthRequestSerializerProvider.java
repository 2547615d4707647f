/*
 * Hands out a KSerializer from a native method and keeps no state of its own.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlinx.serialization.KSerializer;

public final class AuthRequestSerializerProvider {
    static {
        Loader.l(933307351);
    }

    public final native KSerializer serializer();
}
