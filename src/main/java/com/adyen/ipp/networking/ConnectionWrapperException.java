/*
 * Exception that wraps a NetworkError, with its cause set through natively built state.
 */
package com.adyen.ipp.networking;

import ipp_n.Loader;

public final class ConnectionWrapperException extends WrappedNetworkException {

  static {
    System.loadLibrary("ipp_n");

    Loader.l(1633991057);
  }

  private static native Object[] $ipp_n$Bcd0e901e(NetworkError cause);

  private static native void $ipp_n$Ecd0e901e(Object $this, Object state);

  public ConnectionWrapperException(final NetworkError cause) {
    // Java requires the super call to come first, so the state is computed inside the this(...)
    // argument before the private constructor hands its cause to the superclass.
    this($ipp_n$Bcd0e901e(cause));
  }

  // The natively built state carries the cause at index 1.
  private ConnectionWrapperException(final Object[] $clState) {
    super(((Throwable) $clState[1]));

    $ipp_n$Ecd0e901e(this, $clState);
  }
}
