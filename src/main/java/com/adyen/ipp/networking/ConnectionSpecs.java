/*
 * Holds an OkHttp ConnectionSpec in defaultSpec; no Java line assigns it, and the native class
 * initializer runs after the library loads.
 */
package com.adyen.ipp.networking;

import ipp_n.Loader;

import okhttp3.ConnectionSpec;

public abstract class ConnectionSpecs {

  static {
    System.loadLibrary("ipp_n");

    Loader.l(1114031015);
    $ipp_n$COI();
  }

  public static ConnectionSpec defaultSpec;

  private static native void $ipp_n$COI();
}
