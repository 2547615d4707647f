/*
 * WrappedNetworkException that passes its NetworkError straight through as the exception cause.
 */
package com.adyen.ipp.networking;

public final class WrappedErrorException extends WrappedNetworkException {

  static {
    System.loadLibrary("ipp_n");
  }

  public WrappedErrorException(final NetworkError cause) {
    super(cause);
  }
}
