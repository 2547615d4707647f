/*
 * Converts ResolvableIssue to and from kotlinx.serialization formats as a structure of two
 * strings: name at index 0 and message at index 1. The single instance and its descriptor are set
 * up in the static initializer, and every method reads that descriptor. Decoding either reads
 * sequentially or follows the element indices the decoder reports, and it hands a presence mask to
 * the ResolvableIssue constructor.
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

@kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
public final class ResolvableIssueSerializer implements GeneratedSerializer {
    public static ResolvableIssueSerializer INSTANCE;
    private static SerialDescriptor descriptor;

    static {
        ResolvableIssueSerializer.INSTANCE = new ResolvableIssueSerializer();
        PluginGeneratedSerialDescriptor serialDes = new PluginGeneratedSerialDescriptor(
                "com.adyen.ipp.diagnosis.attestation.ResolvableIssue",
                ResolvableIssueSerializer.INSTANCE,
                2);
        // Both elements are registered as required (isOptional false), in the order that indices 0
        // and 1 below depend on.
        serialDes.addElement("name", false);
        serialDes.addElement("message", false);
        ResolvableIssueSerializer.descriptor = serialDes;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ResolvableIssueSerializer.descriptor;
        CompositeDecoder compDecoder = decoder.beginStructure(descriptor);
        boolean dec = true;
        String name = null;
        String msg = null;
        int flags = 0;
        // In sequential mode both strings are read in index order and the mask is 3.
        if (compDecoder.decodeSequentially()) {
            name = compDecoder.decodeStringElement(descriptor, 0);
            msg = compDecoder.decodeStringElement(descriptor, 1);
            flags = 3;
        } else {
            // Index -1 ends the loop. 1 reads message and sets bit 1, 0 reads name and sets bit 0,
            // and any other index throws UnknownFieldException.
            while (dec) {
                int index = compDecoder.decodeElementIndex(descriptor);
                if (index == -1) {
                    dec = false;
                } else if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    msg = compDecoder.decodeStringElement(descriptor, 1);
                    flags = flags | 2;
                } else {
                    name = compDecoder.decodeStringElement(descriptor, 0);
                    flags = flags | 1;
                }
            }
        }
        compDecoder.endStructure(descriptor);
        // An absent element stays null. For example, input holding only message "x" yields flags
        // 2, name null and message "x".
        return new ResolvableIssue(flags, name, msg);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ResolvableIssueSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ResolvableIssue obj = (ResolvableIssue)value;
        SerialDescriptor descriptor = ResolvableIssueSerializer.descriptor;
        CompositeEncoder encoder2 = encoder.beginStructure(descriptor);
        // name and message are always written, in index order, with no check against defaults.
        encoder2.encodeStringElement(descriptor, 0, obj.name);
        encoder2.encodeStringElement(descriptor, 1, obj.message);
        encoder2.endStructure(descriptor);
    }

}
