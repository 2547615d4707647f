/*
 * Implements the kotlinx GeneratedSerializer contract, and every member is native: child
 * serializers, descriptor, encoding and decoding. The static block first calls Loader.l and then
 * $ipp_pc$COI. After that, the static instance and descriptor fields are in place, so callers read
 * the serializer through instance rather than constructing one.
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
public final class CaptureRequestGeneratedSerializerImpl implements GeneratedSerializer {
    /**
     * Shared serializer object that callers use; it is set during class initialization, not by any
     * Java constructor.
     */
    public static CaptureRequestGeneratedSerializerImpl instance;
    private static SerialDescriptor descriptor;

    static {
        Loader.l(-1538809087);
        // Runs only after Loader.l, so the native static setup has finished before any code
        // outside the class can read instance or descriptor.
        $ipp_pc$COI();
    }

    // Static fields are initialized by native code.
    private static native void $ipp_pc$COI();

    @Override
    public final native KSerializer[] childSerializers();

    @Override
    public final native Object deserialize(Decoder p0);

    @Override
    public final native SerialDescriptor getDescriptor();

    @Override
    public final native void serialize(Encoder p0, Object p1);
}
