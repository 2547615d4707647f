/*
 * kotlinx.serialization GeneratedSerializer whose four serializer methods are all native. No Java
 * statement assigns its static instance and descriptor fields; class initialization runs Loader.l
 * and then the native $ipp_pc$COI. The HIDDEN deprecation level keeps Kotlin source from referring
 * to the class directly.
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
public final class SynthesizedSerializerOne implements GeneratedSerializer {
    public static SynthesizedSerializerOne instance;
    private static SerialDescriptor descriptor;

    static {
        Loader.l(-232815720);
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
