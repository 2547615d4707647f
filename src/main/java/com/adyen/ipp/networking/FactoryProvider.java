/*
 * DI Provider tied to the Container passed in; the constructor only stores it as source, and
 * provide is native.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.Provider;

import ipp_n.Loader;

public final class FactoryProvider<T> implements Provider {

  static {
    System.loadLibrary("ipp_n");

    Loader.l(643649346);
  }

  public final Container source;

  public FactoryProvider(final Container $this) {

    this.source = $this;
  }

  @org.jetbrains.annotations.NotNull
  @java.lang.Override
  public final native Object provide();
}
