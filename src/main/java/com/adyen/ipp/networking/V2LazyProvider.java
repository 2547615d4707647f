package com.adyen.ipp.networking;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.Provider;

import ipp_n.Loader;

/**
 * It wraps a Container. The Java side defers nothing itself, because provide() is native.
 */
public final class V2LazyProvider<T> implements Provider {
    public final Container delegate;

    public V2LazyProvider(Container delegate) {
        this.delegate = delegate;
    }

    @Override
    public final native Object provide();

    static {
        System.loadLibrary("ipp_n");
        Loader.l(-945381961);
    }
}
