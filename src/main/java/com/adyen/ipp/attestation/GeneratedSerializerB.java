/*
 * Generated serializer singleton for kotlinx.serialization, hidden from Kotlin code by its
 * deprecation level. Its methods are native. Per the library contract, the element order in the
 * descriptor and childSerializers must match what serialize emits and deserialize expects.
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
public final class GeneratedSerializerB implements GeneratedSerializer {
    public static GeneratedSerializerB INSTANCE;
    /**
     * No Java code reads this field; callers get a descriptor only through getDescriptor.
     */
    private static SerialDescriptor descriptor;

    static {
        Loader.l(1415590087);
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
