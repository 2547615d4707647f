/*
 * Class whose only code loads the ipp_n native library on initialization.
 */
package com.adyen.ipp.networking;

public final class NativeLoader {

  static {
    System.loadLibrary("ipp_n");
  }
}
