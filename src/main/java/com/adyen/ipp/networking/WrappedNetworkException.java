/*
 * Abstract checked exception base whose constructor only records the cause it is given.
 */
package com.adyen.ipp.networking;

public abstract class WrappedNetworkException extends java.lang.Exception {

  static {
    System.loadLibrary("ipp_n");
  }

  public WrappedNetworkException(final Throwable cause) {
    super(cause);
  }
}
