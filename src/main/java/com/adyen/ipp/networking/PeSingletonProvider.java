package com.adyen.ipp.networking;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.Provider;

import ipp_n.Loader;

/**
 * It wraps a Container. Despite the name, no caching appears in Java, because provide() is
 * native.
 */
public final class PeSingletonProvider<T> implements Provider {
    public final Container delegate;

    public PeSingletonProvider(Container delegate) {
        this.delegate = delegate;
    }

    @Override
    public final native Object provide();

    static {
        System.loadLibrary("ipp_n");
        Loader.l(-964347385);
    }
}
