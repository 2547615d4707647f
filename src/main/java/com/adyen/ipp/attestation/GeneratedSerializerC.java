/*
 * Singleton GeneratedSerializer for kotlinx.serialization, hidden from Kotlin source through its
 * deprecation level. The descriptor, child serializers, encoding and decoding are all native. The
 * library relies on all four agreeing on the elements and their order.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import kotlin.DeprecationLevel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class GeneratedSerializerC implements GeneratedSerializer {
    public static GeneratedSerializerC INSTANCE;
    /**
     * Private static field with no Java reader; getDescriptor is the only outside route to a
     * descriptor.
     */
    private static SerialDescriptor descriptor;

    static {
        Loader.l(888909019);
        $ipp_maa$COI();
    }

    // Initialises the static fields natively.
    private static native void $ipp_maa$COI();

    @Override
    public final native KSerializer[] childSerializers();

    @Override
    public final native Object deserialize(Decoder decoder);

    @Override
    public final native SerialDescriptor getDescriptor();

    @Override
    public final native void serialize(Encoder encoder, Object value);
}
