/*
 * A kotlinx GeneratedSerializer whose four serializer methods are all native, with a shared static
 * INSTANCE and a private static descriptor.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import kotlin.DeprecationLevel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * With level HIDDEN, Kotlin source cannot name this class at all, while Java callers are
 * unaffected.
 */
@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class RuleSerializer implements GeneratedSerializer {
    public static RuleSerializer INSTANCE;
    /**
     * Neither descriptor nor INSTANCE is assigned anywhere in this class's Java code, and
     * descriptor cannot be read from outside it.
     */
    private static SerialDescriptor descriptor;

    static {
        Loader.l(2096599083);
        // Called only once Loader.l has returned, as the static block runs its statements in
        // order.
        $ipp_maa$COI();
    }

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
