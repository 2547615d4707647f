/*
 * Implements CryptoProvider with every method native, backed by the ipp_n library that the static
 * initializer loads. Class setup must load the library before it calls Loader.l and then
 * $ipp_n$COI, and no Java line assigns instance or charset. Besides the two interface operations,
 * the static a turns a key string and IV bytes into a javax.crypto Cipher, and the static b takes
 * an encrypted string and a field name and returns a String.
 */
package com.adyen.ipp.networking;

import ipp_n.Loader;

import java.nio.charset.Charset;

import javax.crypto.Cipher;

public final class CipherHelper
  implements CryptoProvider {

  public static CipherHelper instance;

  static {
    System.loadLibrary("ipp_n");

    Loader.l(-325502956);
    $ipp_n$COI();
  }

  public static Charset charset;

  private static native void $ipp_n$COI();

  @org.jetbrains.annotations.Nullable
  @java.lang.Override
  public final native Object a(@org.jetbrains.annotations.NotNull
  java.lang.String field, @org.jetbrains.annotations.NotNull
  java.lang.String key);

  @org.jetbrains.annotations.NotNull
  public static native Cipher a(@org.jetbrains.annotations.NotNull
  java.lang.String key, byte[] iv);

  @org.jetbrains.annotations.NotNull
  public static native String b(@org.jetbrains.annotations.NotNull
  java.lang.String encrypted, @org.jetbrains.annotations.NotNull
  java.lang.String field);

  @org.jetbrains.annotations.NotNull
  @java.lang.Override
  public final native Object encrypt_T3BZVFY(@org.jetbrains.annotations.Nullable
  java.lang.String value, @org.jetbrains.annotations.NotNull
  java.lang.String key);
}
