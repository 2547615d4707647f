/*
 * kotlinx.serialization serializer for KeyLoadingRequest under the serial name of
 * KeyLoadingRequestDto. It has two required byte-array elements, rsaPubKey at index 0 and
 * rsaKeySignature at index 1. The static block builds the single instance and the shared
 * descriptor, and every method fetches element serializers lazily from
 * KeyLoadingRequest.lazySerializers by the same indices. Decoding records the elements that
 * arrived in a bit mask, which it passes to the KeyLoadingRequest constructor together with the
 * values.
 */
package com.adyen.ipp.common;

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
public final class KeyLoadingRequestDtoSerializer implements GeneratedSerializer {
    public static KeyLoadingRequestDtoSerializer instance;
    private static SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazySerializers = KeyLoadingRequest.lazySerializers;
        // The array order must match the descriptor's element indices, because the format looks up
        // child serializers by position.
        return new KSerializer[]{(KSerializer) lazySerializers[0].getValue(), (KSerializer) lazySerializers[1].getValue()};
    }

    @Override
    public final java.lang.Object deserialize(Decoder decoder) {
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Lazy[] lazySerializers = KeyLoadingRequest.lazySerializers;
        byte[] rsaPubKey = null;
        byte[] rsaKeySignature;
        // Bit mask of the elements that were read.
        int bitMask0;
        // Sequential decoding gives the elements in declaration order with no index lookup, so
        // both are read directly and the mask is set to 3 (binary 11, both present).
        if (compositeDecoder.decodeSequentially()) {
            rsaPubKey = (byte[]) compositeDecoder.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) lazySerializers[0].getValue(), null);
            rsaKeySignature = (byte[]) compositeDecoder.decodeSerializableElement(descriptor, 1, (DeserializationStrategy) lazySerializers[1].getValue(), null);
            bitMask0 = 3;
        } else {
            boolean done = false;
            bitMask0 = 0;
            rsaKeySignature = null;
            while (!done) {
                // Other formats may report elements in any order. The value -1 (DECODE_DONE) ends
                // the loop, so an element that never arrives stays null with its bit clear.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        done = true;
                        break;
                    case 0:
                        // The previous value is passed in so the element serializer sees it if the
                        // key repeats.
                        rsaPubKey = (byte[]) compositeDecoder.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) lazySerializers[0].getValue(), rsaPubKey);
                        bitMask0 |= 1;
                        break;
                    case 1:
                        rsaKeySignature = (byte[]) compositeDecoder.decodeSerializableElement(descriptor, 1, (DeserializationStrategy) lazySerializers[1].getValue(), rsaKeySignature);
                        bitMask0 |= 2;
                        break;
                    default:
                        // An index outside the two declared elements is rejected instead of
                        // skipped.
                        throw new UnknownFieldException(index);
                }
            }
        }
        // Closes the object in the decoder; this must come after all element reads.
        compositeDecoder.endStructure(descriptor);
        // For input that holds only rsaKeySignature, the mask is 2 and rsaPubKey is null when they
        // reach the constructor.
        return new KeyLoadingRequest(bitMask0, rsaPubKey, rsaKeySignature);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, java.lang.Object obj) {
        KeyLoadingRequest value = (KeyLoadingRequest) obj;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Lazy[] lazySerializers = KeyLoadingRequest.lazySerializers;
        // On every call both elements are written, index 0 and then index 1.
        output.encodeSerializableElement(descriptor, 0, (SerializationStrategy) lazySerializers[0].getValue(), value.rsaPubKey);
        output.encodeSerializableElement(descriptor, 1, (SerializationStrategy) lazySerializers[1].getValue(), value.rsaKeySignature);
        output.endStructure(descriptor);
    }

    static {
        KeyLoadingRequestDtoSerializer serializer = instance = new KeyLoadingRequestDtoSerializer();
        // The descriptor is given the serializer itself and an element count of 2. The addElement
        // calls below must follow index order, and false marks each element as not optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.adyen.ipp.keymanagement.data.model.KeyLoadingRequestDto", serializer, 2);
        serialDescriptor.addElement("rsaPubKey", false);
        serialDescriptor.addElement("rsaKeySignature", false);
        descriptor = serialDescriptor;
    }
}
