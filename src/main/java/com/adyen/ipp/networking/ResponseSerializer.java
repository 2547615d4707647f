/*
 * A kotlinx.serialization GeneratedSerializer for one type, reached through the static INSTANCE.
 * No Java line assigns INSTANCE or descriptor. The static initializer loads ipp_n, calls Loader.l,
 * and finishes with a native setup. All serializer methods are native, and HIDDEN deprecation
 * blocks direct use from Kotlin source.
 */
package com.adyen.ipp.networking;

import ipp_n.Loader;

import kotlin.DeprecationLevel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class ResponseSerializer implements GeneratedSerializer {
    public static ResponseSerializer INSTANCE;
    private static SerialDescriptor descriptor;

    @Override
    public final native KSerializer[] childSerializers();

    @Override
    public final native Object deserialize(Decoder decoder);

    @Override
    public final native SerialDescriptor getDescriptor();

    @Override
    public final native void serialize(Encoder encoder, Object value);

    static {
        System.loadLibrary("ipp_n");
        Loader.l(1119830087);
        $ipp_n$COI();
    }

    private static native void $ipp_n$COI();
}
