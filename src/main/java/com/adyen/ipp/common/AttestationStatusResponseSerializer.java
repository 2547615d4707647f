/*
 * Converts AttestationStatusResponse objects to and from any kotlinx.serialization format, using
 * one shared descriptor with three elements: status, which is required, and selfResolvableIssues
 * and resolvableIssues, which are optional. The static block creates the single INSTANCE and
 * registers the elements in a fixed order, which sets indices 0, 1 and 2 for every call below.
 * deserialize reads the elements either in that order or by index, records each one it sees in a
 * bit mask, and passes the mask with the values to the AttestationStatusResponse constructor.
 * serialize always writes status and writes each optional field only when it is non-null or the
 * encoder asks for defaults.
 */
package com.adyen.ipp.common;

import java.util.List;

import kotlin.DeprecationLevel;
import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
public final class AttestationStatusResponseSerializer implements GeneratedSerializer {

    /**
     * Set once in the static block and returned wherever this serializer is needed.
     */
    public static AttestationStatusResponseSerializer INSTANCE;

    private static SerialDescriptor descriptor;

    static {
        // INSTANCE is assigned before the descriptor is built because the descriptor constructor
        // takes this serializer as an argument.
        AttestationStatusResponseSerializer attestationStatusResponseSerializer = INSTANCE = new AttestationStatusResponseSerializer();
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.adyen.ipp.diagnosis.attestation.AttestationStatusResponse", attestationStatusResponseSerializer, 3);
        // The second argument marks whether the element is optional; calling addElement in this
        // order fixes status at 0, selfResolvableIssues at 1 and resolvableIssues at 2.
        pluginGeneratedSerialDescriptor.addElement("status", false);
        pluginGeneratedSerialDescriptor.addElement("selfResolvableIssues", true);
        pluginGeneratedSerialDescriptor.addElement("resolvableIssues", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Entries 0 and 2 of the lazy array give the status and list serializers; the Boolean uses
        // the built-in serializer, and both optional elements are wrapped as nullable.
        Lazy[] serializers = AttestationStatusResponse.serializers;
        return new KSerializer[]{(KSerializer) serializers[0].getValue(), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) serializers[2].getValue())};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        List list;
        AttestationStatus status;
        Boolean bool;
        int seenMask;
        // Acts as a null check: a null decoder throws NullPointerException here before any
        // decoding starts.
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Lazy[] serializers = AttestationStatusResponse.serializers;
        // True when the format promises every element in descriptor order, so the index loop below
        // can be skipped.
        boolean sequential = compositeDecoder.decodeSequentially();
        List decodedList = null;
        if (sequential) {
            status = (AttestationStatus) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) serializers[0].getValue(), null);
            bool = (Boolean) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, BooleanSerializer.INSTANCE, null);
            list = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, (DeserializationStrategy) serializers[2].getValue(), null);
            // 7 is binary 111, marking all three elements as present.
            seenMask = 7;
        } else {
            boolean reading = true;
            int mask = 0;
            AttestationStatus decodedStatus = null;
            Boolean decodedBool = null;
            while (reading) {
                // -1 means no elements are left, which ends the loop.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Any index outside 0 to 2 has no matching element and fails the whole
                            // decode.
                            throw new UnknownFieldException(index);
                        }
                        // The earlier value is passed back in, so if the element appears twice,
                        // the format decides whether the second value replaces or merges with the
                        // first.
                        decodedList = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, (DeserializationStrategy) serializers[2].getValue(), decodedList);
                        // Each element sets its own bit: status 1, selfResolvableIssues 2,
                        // resolvableIssues 4; input with only status and resolvableIssues gives 1
                        // | 4 = 5.
                        mask |= 4;
                    } else {
                        decodedBool = (Boolean) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, BooleanSerializer.INSTANCE, decodedBool);
                        mask |= 2;
                    }
                } else {
                    decodedStatus = (AttestationStatus) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) serializers[0].getValue(), decodedStatus);
                    mask |= 1;
                }
            }
            list = decodedList;
            status = decodedStatus;
            bool = decodedBool;
            seenMask = mask;
        }
        // Must be called after the last element so the decoder can finish the structure.
        compositeDecoder.endStructure(serialDescriptor);
        // Elements that were absent are still null here; the mask lets the constructor tell them
        // apart from elements that were present.
        return new AttestationStatusResponse(seenMask, status, bool, list);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        AttestationStatusResponse attestationStatusResponse = (AttestationStatusResponse) value;
        encoder.getClass();
        // Null checks for both the encoder and the value.
        attestationStatusResponse.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        Lazy[] serializers = AttestationStatusResponse.serializers;
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (SerializationStrategy) serializers[0].getValue(), attestationStatusResponse.status);
        // When selfResolvableIssues is null and the encoder does not write defaults, the key is
        // left out of the output completely.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || attestationStatusResponse.selfResolvableIssues != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, BooleanSerializer.INSTANCE, attestationStatusResponse.selfResolvableIssues);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || attestationStatusResponse.resolvableIssues != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, (SerializationStrategy) serializers[2].getValue(), attestationStatusResponse.resolvableIssues);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
