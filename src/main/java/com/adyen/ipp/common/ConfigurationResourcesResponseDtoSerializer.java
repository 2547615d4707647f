/*
 * Converts ConfigurationResourcesResponseDto to and from any kotlinx.serialization format as a
 * two-element structure: an int version at index 0 and a resources list at index 1. One instance
 * and its descriptor are built once in the static initializer, and getDescriptor, serialize and
 * deserialize all read that descriptor. The list serializer is not built here. It is taken from
 * slot 1 of the DTO's cachedSerializers array of lazies, for child serializers, encoding and
 * decoding alike. Decoding records which elements arrived in a bit mask that goes to the DTO
 * constructor.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.configuration.model.ConfigurationResourceTagItemModel;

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

@kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
public final class ConfigurationResourcesResponseDtoSerializer implements GeneratedSerializer {
    /**
     * Assigned before the descriptor is created, because the descriptor constructor takes this
     * instance as its generated serializer.
     */
    public static ConfigurationResourcesResponseDtoSerializer instance;
    private static SerialDescriptor descriptor;

    static {
        ConfigurationResourcesResponseDtoSerializer.instance = new ConfigurationResourcesResponseDtoSerializer();
        // The descriptor is sized for exactly two elements. The false passed to each addElement
        // marks that element as required; the indices used below follow the order of these calls.
        PluginGeneratedSerialDescriptor serialDes = new PluginGeneratedSerialDescriptor(
                "com.adyen.ipp.configuration.data.remote.model.ConfigurationResourcesResponseDto",
                ConfigurationResourcesResponseDtoSerializer.instance,
                2);
        serialDes.addElement("version", false);
        serialDes.addElement("resources", false);
        ConfigurationResourcesResponseDtoSerializer.descriptor = serialDes;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArr = ConfigurationResourcesResponseDto.cachedSerializers;
        // The array order must match the element indices: IntSerializer for version at 0, then the
        // lazily held list serializer at 1, resolved by getValue.
        return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer)lazyArr[1].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ConfigurationResourcesResponseDtoSerializer.descriptor;
        CompositeDecoder compDecoder = decoder.beginStructure(descriptor);
        Lazy[] lazyArr = ConfigurationResourcesResponseDto.cachedSerializers;
        boolean dec = true;
        int i = 0;
        Object oldObj = null;
        int flags = 0;
        // The decoder picks sequential mode, in which both elements are read in index order with
        // no index lookups. Both are then known to be present, so the mask is 3 (bit 0 for
        // version, bit 1 for resources).
        if (compDecoder.decodeSequentially()) {
            int version = compDecoder.decodeIntElement(descriptor, 0);
            Object obj = compDecoder.decodeSerializableElement(
                    descriptor,
                    1,
                    (DeserializationStrategy)lazyArr[1].getValue(),
                    null);
            i = version;
            oldObj = obj;
            flags = 3;
        } else {
            // Otherwise elements may come in any order. decodeElementIndex returns -1 when the
            // structure ends and 0 or 1 for a known element; any other index throws
            // UnknownFieldException.
            while (dec) {
                int index = compDecoder.decodeElementIndex(descriptor);
                if (index == -1) {
                    dec = false;
                } else if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    // The list decoded so far is passed back as the previous value, so a repeated
                    // resources element is decoded with the earlier list available to it.
                    oldObj = compDecoder.decodeSerializableElement(
                            descriptor,
                            1,
                            (DeserializationStrategy)lazyArr[1].getValue(),
                            oldObj);
                    flags = flags | 2;
                } else {
                    i = compDecoder.decodeIntElement(descriptor, 0);
                    flags = flags | 1;
                }
            }
        }
        compDecoder.endStructure(descriptor);
        // An element that never arrived keeps its initial value. For example, input holding only
        // version 5 gives flags 1, i 5 and oldObj null; input holding only resources gives flags 2
        // and i 0.
        return new ConfigurationResourcesResponseDto(
                flags,
                i,
                (List<ConfigurationResourceTagItemModel>)oldObj);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ConfigurationResourcesResponseDtoSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ConfigurationResourcesResponseDto obj = (ConfigurationResourcesResponseDto)value;
        SerialDescriptor descriptor = ConfigurationResourcesResponseDtoSerializer.descriptor;
        CompositeEncoder encoder2 = encoder.beginStructure(descriptor);
        Lazy[] lazyArr = ConfigurationResourcesResponseDto.cachedSerializers;
        // Both elements are always written, in index order, with no check against defaults.
        encoder2.encodeIntElement(descriptor, 0, obj.version);
        encoder2.encodeSerializableElement(
                descriptor,
                1,
                (SerializationStrategy)lazyArr[1].getValue(),
                obj.resources);
        encoder2.endStructure(descriptor);
    }

}
