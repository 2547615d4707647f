/*
 * DI Provider linked to the Container given at construction, which it stores as source; provide is
 * native.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.Provider;

import ipp_n.Loader;

public final class ScopedProvider<T> implements Provider {

  static {
    System.loadLibrary("ipp_n");

    Loader.l(-1228608534);
  }

  public final Container source;

  public ScopedProvider(final Container $this) {

    this.source = $this;
  }

  @org.jetbrains.annotations.NotNull
  @java.lang.Override
  public final native Object provide();
}
