/*
 * Serializes and deserializes CombinedKeyLoadingResponseDto with kotlinx.serialization as a
 * structure of five elements in fixed index order: tmk, data, dataKsn, pin, pinKsn. The static
 * initializer builds the shared INSTANCE and the descriptor that every method hands to the encoder
 * or decoder. The byte-array elements use the Lazy serializers in
 * CombinedKeyLoadingResponseDto.serializers at slots 0, 2 and 4, and the two strings use
 * StringSerializer. Decoding records which elements were read in a bit mask that is passed to the
 * DTO constructor.
 */
package com.adyen.ipp.common;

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
import kotlinx.serialization.internal.StringSerializer;

@kotlin.Deprecated
   (
      level = kotlin.DeprecationLevel.HIDDEN,
      message = "This synthesized declaration should not be used directly"
   )
public final class CombinedKeyLoadingResponseDtoSerializer implements GeneratedSerializer {
   // Both static fields are set once, by the static initializer, when the class loads.
   public static CombinedKeyLoadingResponseDtoSerializer INSTANCE;
   private static SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      Lazy[] serializers = CombinedKeyLoadingResponseDto.serializers;
      // The order must match the descriptor indexes; slots 1 and 3 of the serializers array are
      // not read here, because those elements are plain strings.
      return new KSerializer[]{(KSerializer) serializers[0].getValue(), StringSerializer.INSTANCE, (KSerializer) serializers[2].getValue(), StringSerializer.INSTANCE, (KSerializer) serializers[4].getValue()};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      // getClass() throws NullPointerException on a null decoder, so a null is rejected before any
      // structure is opened.
      decoder.getClass();
      SerialDescriptor descriptor = CombinedKeyLoadingResponseDtoSerializer.descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      Lazy[] serializers = CombinedKeyLoadingResponseDto.serializers;
      byte[] tmk = null;
      String data;
      byte[] dataKsn;
      String pin;
      byte[] pinKsn;
      int bitMask;
      // In sequential mode the format delivers every element in index order, so all five are read
      // directly without asking for indexes.
      if (compositeDecoder.decodeSequentially()) {
         tmk = (byte[]) compositeDecoder.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) serializers[0].getValue(), null);
         data = compositeDecoder.decodeStringElement(descriptor, 1);
         dataKsn = (byte[]) compositeDecoder.decodeSerializableElement(descriptor, 2, (DeserializationStrategy) serializers[2].getValue(), null);
         pin = compositeDecoder.decodeStringElement(descriptor, 3);
         pinKsn = (byte[]) compositeDecoder.decodeSerializableElement(descriptor, 4, (DeserializationStrategy) serializers[4].getValue(), null);
         // 31 is binary 11111: one bit for each of elements 0 to 4, so all five are marked as
         // present.
         bitMask = 31;
      } else {
         boolean decoding = true;
         bitMask = 0;
         data = null;
         dataKsn = null;
         pin = null;
         pinKsn = null;
         while (decoding) {
            // Returns the index of the next element in whatever order the input holds them, or -1
            // when the structure has no more elements.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
               case -1:
                  decoding = false;
                  break;
               case 0:
                  // The current tmk is passed as the previous value, so a repeated key hands the
                  // earlier result to the element serializer; each read sets bit value 1.
                  tmk = (byte[]) compositeDecoder.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) serializers[0].getValue(), tmk);
                  bitMask |= 1;
                  break;
               case 1:
                  // A repeated string key simply overwrites data; its bit (2) is already set.
                  data = compositeDecoder.decodeStringElement(descriptor, 1);
                  bitMask |= 2;
                  break;
               case 2:
                  dataKsn = (byte[]) compositeDecoder.decodeSerializableElement(descriptor, 2, (DeserializationStrategy) serializers[2].getValue(), dataKsn);
                  bitMask |= 4;
                  break;
               case 3:
                  pin = compositeDecoder.decodeStringElement(descriptor, 3);
                  bitMask |= 8;
                  break;
               case 4:
                  pinKsn = (byte[]) compositeDecoder.decodeSerializableElement(descriptor, 4, (DeserializationStrategy) serializers[4].getValue(), pinKsn);
                  bitMask |= 16;
                  break;
               default:
                  // Any index other than -1 and 0 to 4 aborts decoding here, before endStructure
                  // is reached.
                  throw new UnknownFieldException(index);
            }
         }
      }

      compositeDecoder.endStructure(descriptor);
      // For example, input holding only tmk and pin gives a mask of 1 | 8 = 9, and data, dataKsn
      // and pinKsn reach the constructor as null.
      return new CombinedKeyLoadingResponseDto(bitMask, tmk, data, dataKsn, pin, pinKsn);
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      CombinedKeyLoadingResponseDto value = (CombinedKeyLoadingResponseDto) obj;
      // These getClass() calls fail fast with NullPointerException on a null encoder or a null
      // value.
      encoder.getClass();
      value.getClass();
      SerialDescriptor descriptor = CombinedKeyLoadingResponseDtoSerializer.descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      Lazy[] serializers = CombinedKeyLoadingResponseDto.serializers;
      // All five elements are written on every call, in index order, with no default check,
      // because each one is added to the descriptor as required.
      compositeEncoder.encodeSerializableElement(descriptor, 0, (SerializationStrategy) serializers[0].getValue(), value.tmk);
      compositeEncoder.encodeStringElement(descriptor, 1, value.data);
      compositeEncoder.encodeSerializableElement(descriptor, 2, (SerializationStrategy) serializers[2].getValue(), value.dataKsn);
      compositeEncoder.encodeStringElement(descriptor, 3, value.pin);
      compositeEncoder.encodeSerializableElement(descriptor, 4, (SerializationStrategy) serializers[4].getValue(), value.pinKsn);
      compositeEncoder.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      CombinedKeyLoadingResponseDtoSerializer instance = new CombinedKeyLoadingResponseDtoSerializer();
      INSTANCE = instance;
      // The serial name and the element count of 5 define the structure that the decode switch and
      // the encode calls index into.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.adyen.ipp.keymanagement.data.model.CombinedKeyLoadingResponseDto", instance, 5);
      // false marks each element as not optional, so none of them may be left out.
      serialDescriptor.addElement("tmk", false);
      serialDescriptor.addElement("data", false);
      serialDescriptor.addElement("dataKsn", false);
      serialDescriptor.addElement("pin", false);
      serialDescriptor.addElement("pinKsn", false);
      descriptor = serialDescriptor;
   }
}
