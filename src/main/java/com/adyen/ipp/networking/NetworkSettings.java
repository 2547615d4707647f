/*
 * Settings object reached through instance, which no Java line assigns; its toString, equals and
 * hashCode are native, so both its text and its comparison come from native code.
 */
package com.adyen.ipp.networking;

import ipp_n.Loader;

public final class NetworkSettings {

  public static NetworkSettings instance;

  static {
    System.loadLibrary("ipp_n");

    Loader.l(1227197121);
    $ipp_n$COI();
  }

  private static native void $ipp_n$COI();

  @org.jetbrains.annotations.NotNull
  @java.lang.Override
  public final native String toString();

  @java.lang.Override
  public final native int hashCode();

  @java.lang.Override
  public final native boolean equals(Object other);
}
