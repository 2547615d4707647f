/*
 * kotlinx.serialization serializer whose descriptor, child serializers, encoding and decoding are
 * all implemented natively.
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
 * The hidden deprecation keeps Kotlin source from referencing this class directly; it is reached
 * through the KSerializer interface.
 */
@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class GeneratedSerializerA implements GeneratedSerializer {
    public static GeneratedSerializerA INSTANCE;
    private static SerialDescriptor descriptor;

    static {
        Loader.l(717491097);
        // Runs only after Loader.l has loaded the native code, because this call is itself native.
        $ipp_pc$COI();
    }

    private static native void $ipp_pc$COI();

    @Override  // kotlinx.serialization.internal.GeneratedSerializer
    public final native KSerializer[] childSerializers();

    @Override  // kotlinx.serialization.KSerializer
    public final native Object deserialize(Decoder arg1);

    @Override  // kotlinx.serialization.KSerializer
    public final native SerialDescriptor getDescriptor();

    @Override  // kotlinx.serialization.SerializationStrategy
    public final native void serialize(Encoder arg1, Object arg2);
}
