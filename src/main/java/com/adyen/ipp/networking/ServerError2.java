/*
 * BaseNetworkError subtype whose only own code loads the ipp_n library.
 */
package com.adyen.ipp.networking;

public final class ServerError2 extends BaseNetworkError {

  static {
    System.loadLibrary("ipp_n");
  }
}
