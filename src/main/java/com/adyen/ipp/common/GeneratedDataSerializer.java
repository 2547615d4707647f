/*
 * Declares a kotlinx.serialization GeneratedSerializer in which childSerializers, deserialize,
 * getDescriptor and serialize are all native methods, and its type parameter is left raw. When the
 * class loads, Loader.l runs first and the native $ipp_pc$COI runs second. No Java code shown here
 * assigns INSTANCE or descriptor.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlin.DeprecationLevel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Hidden deprecation keeps this class from being called directly from Kotlin sources.
 */
@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class GeneratedDataSerializer implements GeneratedSerializer {
    public static GeneratedDataSerializer INSTANCE;

    private static SerialDescriptor descriptor;

    private static native void $ipp_pc$COI();

    @Override
    public native KSerializer[] childSerializers();

    @Override
    public native Object deserialize(Decoder decoder);

    @Override
    public native SerialDescriptor getDescriptor();

    @Override
    public native void serialize(Encoder encoder, Object value);

    static {
        // Loader.l runs before $ipp_pc$COI, so the native class setup follows it.
        Loader.l(-686142236);
        $ipp_pc$COI();
    }
}
