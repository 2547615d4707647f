/*
 * Converts ConfigurationResponseDto to and from kotlinx.serialization encoders as a structure with
 * two elements: paymentInterfaces at index 0, handled by the list serializer that the DTO holds
 * lazily, and an int version at index 1. The static block builds the singleton and its descriptor
 * once, and every method reads that descriptor. Decoding takes either the sequential path or a
 * loop driven by element indices. Either way, it passes a bit mask of the fields seen to the DTO
 * constructor together with the values.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@kotlin.Deprecated(level = DeprecationLevel.HIDDEN,
        message = "This synthesized declaration should not be used directly")
public final class ConfigurationResponseDtoSerializer
        implements GeneratedSerializer<ConfigurationResponseDto> {
    /**
     * Set in the static block, and the descriptor built there refers back to this same object.
     */
    public static ConfigurationResponseDtoSerializer INSTANCE;
    private static SerialDescriptor descriptor;

    static {
        ConfigurationResponseDtoSerializer configurationResponseDtoSerializer =
                new ConfigurationResponseDtoSerializer();
        INSTANCE = configurationResponseDtoSerializer;
        // Besides the serial name, the descriptor gets this serializer and an element count of 2;
        // addElement assigns indices in call order, and the false flag marks neither element
        // optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.adyen.ipp.configuration.data.remote.model.ConfigurationResponseDto",
                configurationResponseDtoSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("paymentInterfaces", false);
        pluginGeneratedSerialDescriptor.addElement("version", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] childSerializers() {
        // Order must match the descriptor indices: the DTO's lazily held list serializer for index
        // 0, then IntSerializer for index 1.
        return new KSerializer[]{
                (KSerializer) ConfigurationResponseDto.childSerializers[0].getValue(),
                IntSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public ConfigurationResponseDto deserialize(Decoder decoder) {
        int version;
        List list;
        Object paymentInterfaces;
        int seenFields;
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = ConfigurationResponseDto.childSerializers;
        // Default for version when the loop never meets index 1.
        int decodedVersion = 0;
        // When the decoder reports sequential decoding, both elements are read directly in index
        // order with no index lookup.
        if (beginStructure.decodeSequentially()) {
            paymentInterfaces = beginStructure.decodeSerializableElement(serialDescriptor, 0,
                    (DeserializationStrategy) childSerializers[0].getValue(), null);
            version = beginStructure.decodeIntElement(serialDescriptor, 1);
            // Both bits are set (1 for paymentInterfaces, 2 for version, 1 | 2 = 3), because this
            // path always reads both elements.
            seenFields = 3;
        } else {
            boolean decoding = true;
            // Bit 1 records paymentInterfaces and bit 2 records version, matching the value 3 used
            // on the sequential path.
            int fieldMask = 0;
            list = null;
            while (decoding) {
                // decodeElementIndex returns the next element index, or -1 (DECODE_DONE) once the
                // structure has no more elements.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    // The list read so far is passed as the previous value, which matters only if
                    // the same key appears twice.
                    list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0,
                            (DeserializationStrategy) childSerializers[0].getValue(), list);
                    fieldMask |= 1;
                } else if (decodeElementIndex == 1) {
                    decodedVersion = beginStructure.decodeIntElement(serialDescriptor, 1);
                    fieldMask |= 2;
                } else {
                    // Any other index, including the code for an unknown key name, ends decoding
                    // with UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // Example: input holding only version 5 leaves list null, version 5 and mask 2, so the
            // constructor receives (2, null, 5).
            version = decodedVersion;
            seenFields = fieldMask;
            paymentInterfaces = list;
        }
        // endStructure is called only after all element reads; an exception thrown earlier skips
        // it.
        beginStructure.endStructure(serialDescriptor);
        return new ConfigurationResponseDto(seenFields, (List) paymentInterfaces, version);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, ConfigurationResponseDto configurationResponseDto) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Both elements are always written, in descriptor order, with the same list serializer
        // that childSerializers reports.
        beginStructure.encodeSerializableElement(serialDescriptor, 0,
                (SerializationStrategy) ConfigurationResponseDto.childSerializers[0]
                        .getValue(), configurationResponseDto.paymentInterfaces);
        beginStructure.encodeIntElement(serialDescriptor, 1, configurationResponseDto.version);
        beginStructure.endStructure(serialDescriptor);
    }
}
