/*
 * A kotlinx.serialization GeneratedSerializer with a shared INSTANCE and a cached descriptor.
 * Class initialization runs Loader.l and then $ipp_maa$COI, in textual order. All four serializer
 * methods are native: childSerializers, deserialize, getDescriptor and serialize.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import kotlin.DeprecationLevel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

@kotlin.Deprecated(
    message = "This synthesized declaration should not be used directly",
    level = DeprecationLevel.HIDDEN
)
public final class EventSerializer implements GeneratedSerializer {

    public static EventSerializer INSTANCE;
    /**
     * Private and static, so getDescriptor is the only public way to reach it; no Java code here
     * assigns it.
     */
    private static SerialDescriptor descriptor;

    static {
        Loader.l(-1285286924);
    }

    private static native void $ipp_maa$COI();

    static {

        $ipp_maa$COI();
    }

    @Override
    public final native KSerializer[] childSerializers();

    @Override
    public final native Object deserialize(Decoder decoder);

    @Override
    public final native SerialDescriptor getDescriptor();

    @Override
    public final native void serialize(Encoder encoder, Object value);

}
