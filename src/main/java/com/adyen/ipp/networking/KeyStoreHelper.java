/*
 * Implements CryptoProvider around a java.security KeyStore, with every method native.
 * createKeyStoreInitializer returns the static a() as a Function0, the form that kotlin.Lazy takes
 * and that fits lazyKeyStore; lock is a shared static Object. The alias-taking a and b each return
 * a SecretKey.
 */
package com.adyen.ipp.networking;

import ipp_n.Loader;

import java.security.KeyStore;

import javax.crypto.SecretKey;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class KeyStoreHelper
  implements CryptoProvider {

  public static KeyStoreHelper instance;

  static {
    System.loadLibrary("ipp_n");

    Loader.l(-2101101331);
    $ipp_n$COI();
  }

  public static Lazy lazyKeyStore;

  public static Object lock;

  private static Function0 createKeyStoreInitializer() {
    // This resolves to the no-argument a() overload, the only a without parameters, so the
    // function yields a KeyStore.
    return KeyStoreHelper::a;
  }

  private static native void $ipp_n$COI();

  @org.jetbrains.annotations.Nullable
  @java.lang.Override
  public final native Object a(@org.jetbrains.annotations.NotNull
  java.lang.String field, @org.jetbrains.annotations.NotNull
  java.lang.String key);

  @org.jetbrains.annotations.NotNull
  public static final native KeyStore a();

  @org.jetbrains.annotations.NotNull
  public static native SecretKey a(@org.jetbrains.annotations.NotNull
  java.lang.String alias);

  @org.jetbrains.annotations.NotNull
  public static native SecretKey b(@org.jetbrains.annotations.NotNull
  java.lang.String alias);

  @org.jetbrains.annotations.NotNull
  @java.lang.Override
  public final native Object encrypt_T3BZVFY(@org.jetbrains.annotations.Nullable
  java.lang.String value, @org.jetbrains.annotations.NotNull
  java.lang.String key);
}
