/*
 * Declares a kotlinx.serialization GeneratedSerializer whose every operation, including its
 * descriptor, is a native method. The Java side only loads the native code and runs the static
 * setup in its initializer.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlin.DeprecationLevel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * The HIDDEN deprecation level makes this class unreachable from Kotlin source while leaving it
 * callable from Java.
 */
@kotlin.Deprecated(
   message = "This synthesized declaration should not be used directly",
   level = DeprecationLevel.HIDDEN
)
public final class NativeSerializer implements GeneratedSerializer {

   public static NativeSerializer instance;
   private static SerialDescriptor descriptor;

   // Loads the native implementation and initializes the static state.
   static {
      // Loading has to come before the native initializer call, because calling a native method
      // whose implementation is not yet bound throws UnsatisfiedLinkError.
      Loader.l(1872258645);
      $ipp_pc$COI();
   }

   private static native void $ipp_pc$COI();

   @Override
   public native KSerializer[] childSerializers();

   @Override
   public native Object deserialize(Decoder decoder);

   @Override
   public native void serialize(Encoder encoder, Object value);

   @Override
   public native SerialDescriptor getDescriptor();
}
