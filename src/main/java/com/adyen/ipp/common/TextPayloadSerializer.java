/*
 * A kotlinx.serialization GeneratedSerializer whose childSerializers, deserialize, getDescriptor
 * and serialize methods are all native. The static INSTANCE and descriptor fields have no Java
 * initializers, and the static block calls Loader.l and then $ipp_pc$COI when the class loads.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

@kotlin.Deprecated
   (
      level = kotlin.DeprecationLevel.HIDDEN,
      message = "This synthesized declaration should not be used directly"
   )
public final class TextPayloadSerializer implements GeneratedSerializer {
   public static TextPayloadSerializer INSTANCE;

   private static SerialDescriptor descriptor;

   static {
      // This call comes before $ipp_pc$COI, so both run before any serializer method is invoked.
      Loader.l(68819738);
      $ipp_pc$COI();
   }

   private static native void $ipp_pc$COI();

   @Override
   public final native KSerializer[] childSerializers();

   @Override
   public final native Object deserialize(Decoder decoder);

   @Override
   public final native SerialDescriptor getDescriptor();

   @Override
   public final native void serialize(Encoder encoder, Object value);
}
