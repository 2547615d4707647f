/*
 * A kotlinx.serialization GeneratedSerializer whose deprecation level hides it from direct use in
 * source, and whose four serializer methods are all native. The descriptor and instance statics
 * get no Java assignment, so they hold whatever the native class setup leaves after Loader.l runs.
 * A serialization format drives it through getDescriptor, childSerializers, serialize with an
 * Encoder and deserialize with a Decoder.
 */
package com.adyen.ipp.networking;

import ipp_n.Loader;

import kotlin.DeprecationLevel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

@kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
public final class ErrorResponseSerializer implements GeneratedSerializer {

  public static ErrorResponseSerializer instance;

  static {
    System.loadLibrary("ipp_n");

    Loader.l(1448952969);
    $ipp_n$COI();
  }

  private static SerialDescriptor descriptor;

  private static native void $ipp_n$COI();

  @org.jetbrains.annotations.NotNull
  @java.lang.Override
  public final native KSerializer[] childSerializers();

  @org.jetbrains.annotations.NotNull
  @java.lang.Override
  public final native SerialDescriptor getDescriptor();

  @java.lang.Override
  public final native void serialize(@org.jetbrains.annotations.NotNull
  Encoder encoder, @org.jetbrains.annotations.NotNull
  Object obj);

  @org.jetbrains.annotations.NotNull
  @java.lang.Override
  public final native Object deserialize(@org.jetbrains.annotations.NotNull
  Decoder decoder);
}
