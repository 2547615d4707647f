package com.adyen.ipp.networking;

import ipp_n.Loader;

public abstract class ErrorMessageExtractor {

  static {
    System.loadLibrary("ipp_n");

    Loader.l(1771012757);
  }

  /**
   * Maps an ErrorResponse to a non-null message string in native code.
   */
  @org.jetbrains.annotations.NotNull
  public static final native String a(@org.jetbrains.annotations.NotNull
  ErrorResponse body);
}
