package com.adyen.ipp.networking;

import com.adyen.ipp.core.api.di.Provider;

import ipp_n.Loader;

/**
 * The delegate is the only Java state. Whether each call creates a new object is decided in native
 * provide().
 */
public final class PeFactoryProvider<T> implements Provider {
    public final NetworkContainer2 delegate;

    public PeFactoryProvider(NetworkContainer2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final native Object provide();

    static {
        System.loadLibrary("ipp_n");
        Loader.l(-1666250296);
    }
}
