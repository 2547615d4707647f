/*
 * DI Provider holding the Container passed to its constructor as source; no other Java logic is
 * present, and provide is native.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.Provider;

import ipp_n.Loader;

public final class SingletonProvider2<T> implements Provider {

  static {
    System.loadLibrary("ipp_n");

    Loader.l(778983071);
  }

  public final Container source;

  public SingletonProvider2(final Container $this) {

    this.source = $this;
  }

  @org.jetbrains.annotations.NotNull
  @java.lang.Override
  public final native Object provide();
}
