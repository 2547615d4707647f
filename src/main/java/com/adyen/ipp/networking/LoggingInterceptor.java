/*
 * OkHttp Interceptor holding a Logger and a kotlinx Json instance; intercept is native and must
 * return a Response under OkHttp's contract, usually by proceeding along the chain.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.core.logging.api.Logger;

import ipp_n.Loader;

import kotlinx.serialization.json.Json;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class LoggingInterceptor implements Interceptor {

  static {
    System.loadLibrary("ipp_n");

    Loader.l(-614276280);
  }

  public Logger logger;

  public Json json;

  private static native Object[] $ipp_n$B536d9717(Logger logger, Json json);

  private static native void $ipp_n$E536d9717(Object $this, Object state);

  public LoggingInterceptor(final Logger logger, final Json json) {
    super();

    // Native code builds the state from both arguments before it is applied to this.
    Object[] $clState = $ipp_n$B536d9717(logger, json);

    $ipp_n$E536d9717(this, $clState);
  }

  @org.jetbrains.annotations.NotNull
  @java.lang.Override
  public final native Response intercept(@org.jetbrains.annotations.NotNull
  okhttp3.Interceptor.Chain chain);
}
