/*
 * Native JSON helpers: a takes a JSON string and a kotlinx Json and returns a RequestBodyHolder,
 * and serializer returns a KSerializer for that type.
 */
package com.adyen.ipp.networking;

import ipp_n.Loader;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

public final class ResponseParser {

  static {
    System.loadLibrary("ipp_n");

    Loader.l(1684414102);
  }

  public static native RequestBodyHolder a(String json, Json jsonParser);

  @org.jetbrains.annotations.NotNull
  public final native KSerializer<RequestBodyHolder> serializer();
}
