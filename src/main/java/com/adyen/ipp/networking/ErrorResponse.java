/*
 * Serializable model of a server error with errorCode, errorMessage and a JSON details object; its
 * construction, equality and text form are native.
 */
package com.adyen.ipp.networking;

import ipp_n.Loader;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonObject;

@Serializable
public final class ErrorResponse {

  static {
    System.loadLibrary("ipp_n");

    Loader.l(-1147750985);
    $ipp_n$COI();
  }

  public static ErrorResponseCompanion Companion;

  public String errorCode;

  public String errorMessage;

  public JsonObject details;

  private static native Object[] $ipp_n$Bcff4f258(int seen1, String errorCode, String errorMessage, JsonObject details);

  private static native void $ipp_n$COI();

  private static native void $ipp_n$Ecff4f258(Object $this, Object state);

  /**
   * seen1 follows the kotlinx.serialization generated-constructor pattern, a bitmask of which
   * properties were present in the decoded input; it goes to native code together with the values,
   * and the resulting state is then applied to this.
   */
  public ErrorResponse(int seen1, String errorCode, String errorMessage, JsonObject details) {
    Object[] $clState = $ipp_n$Bcff4f258(seen1, errorCode, errorMessage, details);

    $ipp_n$Ecff4f258(this, $clState);
  }

  @org.jetbrains.annotations.NotNull
  @java.lang.Override
  public final native String toString();

  @java.lang.Override
  public final native int hashCode();

  @java.lang.Override
  public final native boolean equals(Object other);
}
