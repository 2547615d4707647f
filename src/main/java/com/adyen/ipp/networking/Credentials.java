/*
 * Value holder for a username, a password and a token whose constructor, equals, hashCode and
 * toString are native.
 */
package com.adyen.ipp.networking;

import ipp_n.Loader;

public final class Credentials {

  static {
    System.loadLibrary("ipp_n");

    Loader.l(-1402432355);
  }

  public String username;

  public String password;

  public String token;

  private static native Object[] $ipp_n$B64f19864(String username, String password, String token);

  private static native void $ipp_n$E64f19864(Object $this, Object state);

  public Credentials(String username, String password, String token) {
    // Native code turns the three arguments into a state array, which the next call applies to
    // this; no Java line assigns the fields.
    Object[] $clState = $ipp_n$B64f19864(username, password, token);

    $ipp_n$E64f19864(this, $clState);
  }

  @org.jetbrains.annotations.NotNull
  @java.lang.Override
  public final native String toString();

  @java.lang.Override
  public final native int hashCode();

  @java.lang.Override
  public final native boolean equals(Object other);
}
