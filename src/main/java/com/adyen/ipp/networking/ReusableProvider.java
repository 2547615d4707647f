/*
 * DI Provider bound to the Container it is built with; the constructor just keeps that Container
 * in source, and provide is native.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.Provider;

import ipp_n.Loader;

public final class ReusableProvider<T> implements Provider {

  static {
    System.loadLibrary("ipp_n");

    Loader.l(-447808716);
  }

  public final Container source;

  public ReusableProvider(final Container $this) {

    this.source = $this;
  }

  @org.jetbrains.annotations.NotNull
  @java.lang.Override
  public final native Object provide();
}
