/*
 * Native-backed GeneratedSerializer whose static instance and descriptor fields are not assigned
 * by any Java statement. The static initializer runs Loader.l, then the native $ipp_pc$COI.
 * childSerializers, serialize, deserialize and getDescriptor are all native, and
 * DeprecationLevel.HIDDEN makes the class unreachable from Kotlin source.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlin.DeprecationLevel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class SynthesizedSerializerTwo implements GeneratedSerializer {
    public static SynthesizedSerializerTwo instance;
    private static SerialDescriptor descriptor;

    static {
        Loader.l(1366679545);
        $ipp_pc$COI();
    }

    private static native void $ipp_pc$COI();

    @Override
    public final native KSerializer[] childSerializers();

    @Override
    public final native Object deserialize(Decoder decoder);

    @Override
    public final native SerialDescriptor getDescriptor();

    @Override
    public final native void serialize(Encoder encoder, Object value);
}
