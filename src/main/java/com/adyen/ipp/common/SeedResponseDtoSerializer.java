/*
 * kotlinx.serialization serializer for SeedResponseDto, an object with one required string
 * element, seed, under the serial name given in the descriptor. The static initializer creates the
 * INSTANCE singleton and a one-element descriptor before either can be reached. serialize writes
 * seed as element 0. deserialize reads it back and passes a bit mask of the elements it saw to the
 * SeedResponseDto constructor.
 */
package com.adyen.ipp.common;

import kotlin.DeprecationLevel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class SeedResponseDtoSerializer implements GeneratedSerializer {
    public static SeedResponseDtoSerializer INSTANCE;
    private static SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        SeedResponseDtoSerializer seedResponseDtoSerializer = new SeedResponseDtoSerializer();
        INSTANCE = seedResponseDtoSerializer;
        // The element count of 1 must match the number of addElement calls. The serializer itself
        // is passed so the descriptor can reach its child serializers.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.adyen.ipp.configuration.data.remote.model.SeedResponseDto", seedResponseDtoSerializer, 1);
        // false marks seed as a required, non-optional element.
        pluginGeneratedSerialDescriptor.addElement("seed", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        SeedResponseDto value = (SeedResponseDto) o;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        output.encodeStringElement(serialDescriptor, 0, value.seed);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Bit mask of the elements read from the input.
        int seenMask;
        String seed;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // Sequential decoding applies when the format delivers elements in descriptor order.
        // Element 0 is then read directly and marked seen, giving mask 1.
        if (input.decodeSequentially()) {
            seed = input.decodeStringElement(serialDescriptor, 0);
            seenMask = 1;
        } else {
            String decodedSeed = null;
            boolean reading = true;
            seenMask = 0;
            while (reading) {
                int decodeElementIndex = input.decodeElementIndex(serialDescriptor);
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any index other than 0 is
                // unknown and raises UnknownFieldException.
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    // A repeated seed key overwrites the earlier value, and the mask stays 1.
                    decodedSeed = input.decodeStringElement(serialDescriptor, 0);
                    seenMask = 1;
                } else {
                    reading = false;
                }
            }
            // If the input had no seed, seed stays null and the mask is 0; both are passed on
            // unchanged.
            seed = decodedSeed;
        }
        input.endStructure(serialDescriptor);
        return new SeedResponseDto(seenMask, seed);
    }
}
