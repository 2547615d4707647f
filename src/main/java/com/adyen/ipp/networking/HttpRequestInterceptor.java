/*
 * Implements HttpRequestHook for Ktor requests with the help of a ContentNegotiator and a Logger.
 * Construction hands both to native code and applies the returned state to this. The hook a takes
 * the request builder, an optional body, the HttpClient and a Continuation, which is the JVM shape
 * of a Kotlin suspend function: a trailing Continuation parameter and an Object result.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.core.logging.api.Logger;

import io.ktor.client.HttpClient;
import io.ktor.client.request.HttpRequestBuilder;

import ipp_n.Loader;

import kotlin.coroutines.Continuation;

public final class HttpRequestInterceptor implements HttpRequestHook {

  static {
    System.loadLibrary("ipp_n");

    Loader.l(-1040768771);
  }

  public ContentNegotiator contentNegotiator;

  public Logger logger;

  private static native Object[] $ipp_n$B47fc8c5e(ContentNegotiator contentNegotiator, Logger logger);

  private static native void $ipp_n$E47fc8c5e(Object $this, Object state);

  public HttpRequestInterceptor(final ContentNegotiator contentNegotiator, final Logger logger) {
    super();

    Object[] $clState = $ipp_n$B47fc8c5e(contentNegotiator, logger);

    $ipp_n$E47fc8c5e(this, $clState);
  }

  @org.jetbrains.annotations.Nullable
  @java.lang.Override
  public final native Object a(@org.jetbrains.annotations.NotNull
  HttpRequestBuilder request, @org.jetbrains.annotations.Nullable
  Object body, @org.jetbrains.annotations.NotNull
  HttpClient client, @org.jetbrains.annotations.NotNull
  Continuation continuation);
}
