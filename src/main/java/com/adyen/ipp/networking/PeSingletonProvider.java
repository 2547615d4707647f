package com.adyen.ipp.networking;

import com.adyen.ipp.core.api.di.Provider;

import ipp_n.Loader;

/**
 * It wraps a NetworkContainer2. Despite the name, no caching appears in Java, because provide() is
 * native.
 */
public final class PeSingletonProvider<T> implements Provider {
    public final NetworkContainer2 delegate;

    public PeSingletonProvider(NetworkContainer2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final native Object provide();

    static {
        System.loadLibrary("ipp_n");
        Loader.l(-964347385);
    }
}
