/*
 * Pairs an arbitrary resource object with a String label; both constructor arguments go to native
 * code, and the state it returns is then applied to this.
 */
package com.adyen.ipp.networking;

import ipp_n.Loader;

public final class ResourceRef {

  static {
    System.loadLibrary("ipp_n");

    Loader.l(553404241);
  }

  public Object resource;

  public String label;

  private static native Object[] $ipp_n$B52e9dc60(Object resource, String label);

  private static native void $ipp_n$E52e9dc60(Object $this, Object state);

  public ResourceRef(Object resource, String label) {
    super();

    Object[] $clState = $ipp_n$B52e9dc60(resource, label);

    $ipp_n$E52e9dc60(this, $clState);
  }
}
