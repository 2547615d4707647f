/*
 * Serializes SdkVersionDetailsDto with kotlinx.serialization as three required string elements:
 * expiryDate, platform and version, at indices 0, 1 and 2. The static initializer creates the
 * single INSTANCE and the descriptor that both serialize and deserialize use to address elements
 * by index. Decoding collects the three strings and a bit mask of the elements seen, then passes
 * them to the DTO constructor.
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

@kotlin.Deprecated(
   message = "This synthesized declaration should not be used directly",
   level = DeprecationLevel.HIDDEN
)
public final class SdkVersionDetailsDtoSerializer implements GeneratedSerializer {
   public static SdkVersionDetailsDtoSerializer INSTANCE;
   private static SerialDescriptor descriptor;

   static {
      SdkVersionDetailsDtoSerializer serializer = new SdkVersionDetailsDtoSerializer();
      INSTANCE = serializer;
      // The count 3 must match the three addElement calls and the indices used in serialize and
      // deserialize.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.adyen.ipp.configuration.data.remote.model.SdkVersionDetailsDto", (GeneratedSerializer)serializer, 3);
      // The false argument marks each element as required, not optional, in the descriptor.
      pluginDescriptor.addElement("expiryDate", false);
      pluginDescriptor.addElement("platform", false);
      pluginDescriptor.addElement("version", false);
      descriptor = (SerialDescriptor)pluginDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      // The array order follows element indices 0 to 2, and all three entries are non-nullable
      // string serializers.
      return new KSerializer[]{(KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
      String expiryDate = null;
      String platform = null;
      String version = null;
      // Bit mask of the elements that were read.
      int readMask = 0;
      int seenElements;
      // When the format guarantees elements in index order, all three are read directly. The mask
      // is then set to 7 (binary 111), which records that every element was seen.
      if (composite.decodeSequentially()) {
         expiryDate = composite.decodeStringElement(serialDescriptor, 0);
         platform = composite.decodeStringElement(serialDescriptor, 1);
         version = composite.decodeStringElement(serialDescriptor, 2);
         seenElements = 7;
      } else {
         boolean reading = true;

         while(reading) {
            // decodeElementIndex returns -1 (DECODE_DONE) when the structure ends, and elements
            // may arrive in any order.
            int index = composite.decodeElementIndex(serialDescriptor);
            switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               expiryDate = composite.decodeStringElement(serialDescriptor, 0);
               // Bits 1, 2 and 4 stand for expiryDate, platform and version. For example, input
               // holding only platform and version ends with a mask of 2 | 4 = 6.
               readMask |= 1;
               break;
            case 1:
               platform = composite.decodeStringElement(serialDescriptor, 1);
               readMask |= 2;
               break;
            case 2:
               version = composite.decodeStringElement(serialDescriptor, 2);
               readMask |= 4;
               break;
            default:
               // An index outside 0 to 2 stops decoding with an exception instead of being
               // skipped.
               throw new UnknownFieldException(index);
            }
         }

         seenElements = readMask;
      }

      // endStructure runs before the DTO is built so the decoder can finish reading the structure.
      composite.endStructure(serialDescriptor);
      return new SdkVersionDetailsDto(seenElements, expiryDate, platform, version);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      SdkVersionDetailsDto dto = (SdkVersionDetailsDto)value;
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
      // The three elements are written unconditionally and in index order, so every encoded DTO
      // carries all three strings.
      composite.encodeStringElement(serialDescriptor, 0, dto.expiryDate);
      composite.encodeStringElement(serialDescriptor, 1, dto.platform);
      composite.encodeStringElement(serialDescriptor, 2, dto.version);
      composite.endStructure(serialDescriptor);
   }
}
