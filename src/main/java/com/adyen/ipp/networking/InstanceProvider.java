package com.adyen.ipp.networking;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.Provider;

import ipp_n.Loader;

/**
 * Provider whose provide() is native; source is the Container it came from.
 */
public final class InstanceProvider<T> implements Provider {

  static {
    System.loadLibrary("ipp_n");

    Loader.l(610842672);
  }

  public final Container source;

  public InstanceProvider(final Container $this) {

    // source is final and is assigned only here.
    this.source = $this;
  }

  @org.jetbrains.annotations.NotNull
  @java.lang.Override
  public final native Object provide();
}
