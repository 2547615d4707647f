package com.adyen.ipp.networking;

/**
 * NetworkException subtype with no members; it only loads ipp_n.
 */
public final class TimeoutFailure extends NetworkException {

  static {
    System.loadLibrary("ipp_n");
  }
}
