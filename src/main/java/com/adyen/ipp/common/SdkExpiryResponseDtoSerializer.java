/*
 * Converts SdkExpiryResponse objects to and from kotlinx.serialization formats through a
 * descriptor with one required element, sdkVersionDetails, at index 0. The static block builds the
 * single INSTANCE and the descriptor. deserialize reads the element either directly or through an
 * index loop, records whether it was seen in a mask, and passes the mask and list to the
 * SdkExpiryResponse constructor. serialize always writes the list using the first serializer in
 * SdkExpiryResponse.serializers.
 */
package com.adyen.ipp.common;

import java.util.List;

import kotlin.DeprecationLevel;
import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class SdkExpiryResponseDtoSerializer implements GeneratedSerializer {

    public static SdkExpiryResponseDtoSerializer INSTANCE;

    private static SerialDescriptor descriptor;

    static {
        // INSTANCE is set first because the descriptor constructor takes this serializer.
        SdkExpiryResponseDtoSerializer sdkExpiryResponseDtoSerializer = INSTANCE = new SdkExpiryResponseDtoSerializer();
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.adyen.ipp.configuration.data.remote.model.SdkExpiryResponseDto", sdkExpiryResponseDtoSerializer, 1);
        // false marks sdkVersionDetails as required.
        pluginGeneratedSerialDescriptor.addElement("sdkVersionDetails", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) SdkExpiryResponse.serializers[0].getValue()};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        List list;
        int seenMask;
        // Null check on the decoder.
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Lazy[] serializers = SdkExpiryResponse.serializers;
        boolean sequential = compositeDecoder.decodeSequentially();
        // When the format gives elements in descriptor order, the single element is read directly
        // and counted as seen.
        if (sequential) {
            list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) serializers[0].getValue(), null);
            seenMask = 1;
        } else {
            boolean reading = true;
            int mask = 0;
            List decodedList = null;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 means no elements are left.
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        // Only index 0 exists, so any other index fails the decode.
                        throw new UnknownFieldException(index);
                    }
                    // The earlier value is passed back in, so if the element appears again, the
                    // format decides whether the new value replaces or merges with the old one.
                    decodedList = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) serializers[0].getValue(), decodedList);
                    // If the element never appears, the mask stays 0 and the list stays null, and
                    // both go to the constructor.
                    mask = 1;
                }
            }
            list = decodedList;
            seenMask = mask;
        }
        // Closes the structure after the last element has been read.
        compositeDecoder.endStructure(serialDescriptor);
        return new SdkExpiryResponse(seenMask, list);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        SdkExpiryResponse sdkExpiryResponseDto = (SdkExpiryResponse) value;
        encoder.getClass();
        // Null checks on the encoder and the value.
        sdkExpiryResponseDto.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (SerializationStrategy) SdkExpiryResponse.serializers[0].getValue(), sdkExpiryResponseDto.sdkVersionDetails);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
