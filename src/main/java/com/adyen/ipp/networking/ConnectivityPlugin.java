/*
 * Builds a Ktor ClientPlugin that reports connectivity to a ConnectivityListener; both the
 * instance a and the static configurer a are native.
 */
package com.adyen.ipp.networking;

import io.ktor.client.plugins.api.ClientPlugin;
import io.ktor.client.plugins.api.ClientPluginBuilder;

import ipp_n.Loader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConnectivityPlugin {

  public static ConnectivityPlugin instance;

  static {
    System.loadLibrary("ipp_n");

    Loader.l(911775190);
    $ipp_n$COI();
  }

  private static Function1 createConfigurer(final ConnectivityListener listener) {
    // Adapts the listener into the Function1 that a Ktor plugin builder expects, passing each
    // ClientPluginBuilder to the static native a, whose Unit becomes the lambda result.
    return builder -> a(listener, (ClientPluginBuilder) builder);
  }

  private static native void $ipp_n$COI();

  public final native ClientPlugin a(@org.jetbrains.annotations.NotNull
  ConnectivityListener listener);

  @org.jetbrains.annotations.NotNull
  public static final native Unit a(@org.jetbrains.annotations.NotNull
  ConnectivityListener listener, @org.jetbrains.annotations.NotNull
  ClientPluginBuilder httpClientPlugin);
}
