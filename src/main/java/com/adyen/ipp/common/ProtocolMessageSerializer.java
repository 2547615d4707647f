/*
 * Serializes and deserializes through native members only, in the kotlinx GeneratedSerializer
 * shape: descriptor, child serializers, serialize and deserialize. The static block links the
 * native code and then runs the native initializer.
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
public final class ProtocolMessageSerializer implements GeneratedSerializer {
    public static ProtocolMessageSerializer instance;
    private static SerialDescriptor descriptor;

    // The shared instance and its descriptor are created natively.
    static {
        // Linking must come first, because calling $ipp_pc$COI before its native code is loaded
        // would throw UnsatisfiedLinkError.
        Loader.l(-87558845);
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
