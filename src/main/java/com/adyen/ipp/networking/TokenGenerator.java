/*
 * Keeps a token string and a kotlin Random on each instance plus a shared static Regex. The
 * constructor takes no input, and native code builds and applies its state; a returns nothing, so
 * it acts only through side effects.
 */
package com.adyen.ipp.networking;

import ipp_n.Loader;

import kotlin.random.Random;
import kotlin.text.Regex;

public final class TokenGenerator {

  static {
    System.loadLibrary("ipp_n");

    Loader.l(-892479188);
    $ipp_n$COI();
  }

  public static Regex pattern;

  public String token;

  public Random random;

  private static native Object[] $ipp_n$B6f5e8694();

  private static native void $ipp_n$COI();

  private static native void $ipp_n$E6f5e8694(Object $this, Object state);

  public TokenGenerator() {
    super();

    Object[] $clState = $ipp_n$B6f5e8694();

    $ipp_n$E6f5e8694(this, $clState);
  }

  public final native void a();
}
