/*
 * A kotlinx.serialization GeneratedSerializer exposed through the static INSTANCE, with native
 * childSerializers, deserialize, getDescriptor and serialize. No Java line sets INSTANCE or
 * descriptor, and the static initializer runs its native setup only after loading ipp_n and
 * calling Loader.l. HIDDEN deprecation stops Kotlin code from referring to it directly.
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
public final class DataSerializer implements GeneratedSerializer {
    public static DataSerializer INSTANCE;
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
        Loader.l(307123902);
        $ipp_n$COI();
    }

    private static native void $ipp_n$COI();
}
