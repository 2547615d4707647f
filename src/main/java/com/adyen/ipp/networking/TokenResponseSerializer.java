/*
 * Another kotlinx.serialization GeneratedSerializer, hidden from direct source use by its HIDDEN
 * deprecation level, with all four serializer methods native. Its instance and descriptor statics
 * are not assigned in Java, so they hold whatever the native class setup leaves once Loader.l has
 * run. A format uses it by calling getDescriptor and childSerializers, then serialize with an
 * Encoder or deserialize with a Decoder.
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
public final class TokenResponseSerializer implements GeneratedSerializer {

  public static TokenResponseSerializer instance;

  static {
    System.loadLibrary("ipp_n");

    Loader.l(6306281);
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
