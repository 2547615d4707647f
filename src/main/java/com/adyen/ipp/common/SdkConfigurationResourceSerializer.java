/*
 * Serializes and deserializes SdkConfigurationResource with kotlinx.serialization as six indexed
 * elements: disableCardReaderPin, maintenanceInterval, safMaxPendingCaptures,
 * nexoResponseDataFormat, primaryLocale and secondaryLocales. The static initializer builds
 * INSTANCE and the shared descriptor, and marks every element optional except maintenanceInterval.
 * Decoding accepts the elements in sequential or keyed order and records each one read in a bit
 * mask that goes to the constructor with the values. Encoding always writes maintenanceInterval
 * and leaves out each optional element whose value equals the default the code compares against,
 * unless the format asks for defaults.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.configuration.model.NexoResponseDataFormat;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@kotlin.Deprecated
        (
                level = kotlin.DeprecationLevel.HIDDEN,
                message = "This synthesized declaration should not be used directly"
        )
public final class SdkConfigurationResourceSerializer implements GeneratedSerializer {

    public static SdkConfigurationResourceSerializer INSTANCE;
    // Both static fields are assigned only in the static initializer.
    private static SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // The order follows the descriptor: element 3 uses serializer slot 3 as is, element 4 is a
        // nullable String, and element 5 wraps slot 5 as nullable.
        return new KSerializer[]{BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) SdkConfigurationResource.serializers[3].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) SdkConfigurationResource.serializers[5].getValue())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        boolean disableCardReaderPin;
        int safMaxPendingCaptures;
        NexoResponseDataFormat nexoResponseDataFormat;
        String primaryLocale;
        List secondaryLocales;
        int maintenanceInterval;
        int bitMask;
        // getClass() throws NullPointerException on a null decoder before the structure is opened.
        decoder.getClass();
        SerialDescriptor descriptor = SdkConfigurationResourceSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // Starting at false means an absent element 0 reaches the constructor as false, with its
        // bit clear.
        boolean disableCardReaderPin2 = false;
        if (compositeDecoder.decodeSequentially()) {
            // Sequential mode reads all six elements in index order; element 1 feeds
            // maintenanceInterval, which is the constructor's second value argument.
            disableCardReaderPin = compositeDecoder.decodeBooleanElement(descriptor, 0);
            maintenanceInterval = compositeDecoder.decodeIntElement(descriptor, 1);
            safMaxPendingCaptures = compositeDecoder.decodeIntElement(descriptor, 2);
            nexoResponseDataFormat = (NexoResponseDataFormat) compositeDecoder.decodeSerializableElement(descriptor, 3, (KSerializer) SdkConfigurationResource.serializers[3].getValue(), null);
            primaryLocale = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, null);
            secondaryLocales = (List) compositeDecoder.decodeNullableSerializableElement(descriptor, 5, (KSerializer) SdkConfigurationResource.serializers[5].getValue(), null);
            // 63 is binary 111111: all six element bits are set.
            bitMask = 63;
        } else {
            boolean decoding = true;
            // Ints that were not read stay 0 and objects stay null; only the bit mask shows which
            // elements were actually read.
            maintenanceInterval = 0;
            safMaxPendingCaptures = 0;
            NexoResponseDataFormat nexoResponseDataFormat2 = null;
            String primaryLocale2 = null;
            List secondaryLocales2 = null;
            bitMask = 0;
            while (decoding) {
                // Returns the next element index in input order, or -1 once the structure is
                // exhausted.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        disableCardReaderPin2 = compositeDecoder.decodeBooleanElement(descriptor, 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        maintenanceInterval = compositeDecoder.decodeIntElement(descriptor, 1);
                        bitMask |= 2;
                        break;
                    case 2:
                        safMaxPendingCaptures = compositeDecoder.decodeIntElement(descriptor, 2);
                        bitMask |= 4;
                        break;
                    case 3:
                        // Passing the earlier value lets a repeated key reach the enum serializer
                        // with the previous result; each read sets bit value 8.
                        nexoResponseDataFormat2 = (NexoResponseDataFormat) compositeDecoder.decodeSerializableElement(descriptor, 3, (KSerializer) SdkConfigurationResource.serializers[3].getValue(), nexoResponseDataFormat2);
                        bitMask |= 8;
                        break;
                    case 4:
                        // An explicit null is accepted here and still sets bit 16, so in the mask
                        // a present null differs from an absent key.
                        primaryLocale2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, primaryLocale2);
                        bitMask |= 16;
                        break;
                    case 5:
                        secondaryLocales2 = (List) compositeDecoder.decodeNullableSerializableElement(descriptor, 5, (KSerializer) SdkConfigurationResource.serializers[5].getValue(), secondaryLocales2);
                        bitMask |= 32;
                        break;
                    default:
                        // Any index other than -1 and 0 to 5 aborts decoding here, before
                        // endStructure.
                        throw new UnknownFieldException(index);
                }
            }
            // The loop's locals are copied back so that both branches leave the same variables for
            // the constructor.
            disableCardReaderPin = disableCardReaderPin2;
            nexoResponseDataFormat = nexoResponseDataFormat2;
            primaryLocale = primaryLocale2;
            secondaryLocales = secondaryLocales2;
        }
        compositeDecoder.endStructure(descriptor);
        // For example, input with only maintenanceInterval gives mask 2, with false, 0, null, null
        // and null for the other values.
        return new SdkConfigurationResource(bitMask, disableCardReaderPin, maintenanceInterval, safMaxPendingCaptures, nexoResponseDataFormat, primaryLocale, secondaryLocales);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SdkConfigurationResource value = (SdkConfigurationResource) obj;
        // Both getClass() calls throw NullPointerException on a null encoder or value before
        // anything is written.
        encoder.getClass();
        value.getClass();
        SerialDescriptor descriptor = SdkConfigurationResourceSerializer.descriptor;
        CompositeEncoder cOutput = encoder.beginStructure(descriptor);
        // Element 0 is written only when the format asks for defaults or the flag is true; false
        // is left out.
        if (cOutput.shouldEncodeElementDefault(descriptor, 0) || value.disableCardReaderPin) {
            cOutput.encodeBooleanElement(descriptor, 0, value.disableCardReaderPin);
        }
        // maintenanceInterval is written unconditionally because it is the only element added to
        // the descriptor as required.
        cOutput.encodeIntElement(descriptor, 1, value.maintenanceInterval);
        // A zero count is left out unless shouldEncodeElementDefault asks for it.
        if (cOutput.shouldEncodeElementDefault(descriptor, 2) || value.safMaxPendingCaptures != 0) {
            cOutput.encodeIntElement(descriptor, 2, value.safMaxPendingCaptures);
        }
        // The value is skipped when it equals NexoResponseDataFormat.LEGACY, the value compared
        // against here.
        if (cOutput.shouldEncodeElementDefault(descriptor, 3) || value.nexoResponseDataFormat != NexoResponseDataFormat.LEGACY) {
            cOutput.encodeSerializableElement(descriptor, 3, (KSerializer) SdkConfigurationResource.serializers[3].getValue(), value.nexoResponseDataFormat);
        }
        // A null primaryLocale is left out by default; a non-null value, or a format that encodes
        // defaults, is written through the nullable encoder.
        if (cOutput.shouldEncodeElementDefault(descriptor, 4) || value.primaryLocale != null) {
            cOutput.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.primaryLocale);
        }
        // The same rule applies to secondaryLocales: null is omitted unless the format requests
        // defaults.
        if (cOutput.shouldEncodeElementDefault(descriptor, 5) || value.secondaryLocales != null) {
            cOutput.encodeNullableSerializableElement(descriptor, 5, (KSerializer) SdkConfigurationResource.serializers[5].getValue(), value.secondaryLocales);
        }
        cOutput.endStructure(descriptor);
    }

    static {
        SdkConfigurationResourceSerializer instance = new SdkConfigurationResourceSerializer();
        INSTANCE = instance;
        // There are six elements, and the names must stay in this order because the decode switch
        // and the encode calls address them by indexes 0 to 5.
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.adyen.ipp.configuration.data.remote.model.SdkConfigurationResource", instance, 6);
        // true marks an element optional in the descriptor; maintenanceInterval below is the only
        // one added as required.
        descriptor.addElement("disableCardReaderPin", true);
        descriptor.addElement("maintenanceInterval", false);
        descriptor.addElement("safMaxPendingCaptures", true);
        descriptor.addElement("nexoResponseDataFormat", true);
        descriptor.addElement("primaryLocale", true);
        descriptor.addElement("secondaryLocales", true);
        SdkConfigurationResourceSerializer.descriptor = descriptor;
    }
}
