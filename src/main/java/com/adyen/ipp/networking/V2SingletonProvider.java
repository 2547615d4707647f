package com.adyen.ipp.networking;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.Provider;

import ipp_n.Loader;

/**
 * It holds a Container. The name says singleton, but provide() is native and Java keeps no
 * cached instance.
 */
public final class V2SingletonProvider<T> implements Provider {
    public final Container delegate;

    public V2SingletonProvider(Container delegate) {
        this.delegate = delegate;
    }

    @Override
    public final native Object provide();

    static {
        System.loadLibrary("ipp_n");
        Loader.l(255043931);
    }
}
