/*
 * kotlinx.serialization GeneratedSerializer singleton, hidden from Kotlin sources by its
 * deprecation level. All four serializer methods are native. The library expects getDescriptor and
 * childSerializers to describe the same elements, in the same order, that serialize writes and
 * deserialize reads.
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
public final class GeneratedSerializerA implements GeneratedSerializer {
    public static GeneratedSerializerA INSTANCE;
    /**
     * Private and read by no Java line; outside code reaches a descriptor only through
     * getDescriptor.
     */
    private static SerialDescriptor descriptor;

    static {
        Loader.l(1262694567);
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
