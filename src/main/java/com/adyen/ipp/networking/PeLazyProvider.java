package com.adyen.ipp.networking;

import com.adyen.ipp.core.api.di.Provider;

import ipp_n.Loader;

/**
 * The NetworkContainer2 delegate is the only Java state. Any laziness lives in the native
 * provide().
 */
public final class PeLazyProvider<T> implements Provider {
    public final NetworkContainer2 delegate;

    public PeLazyProvider(NetworkContainer2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final native Object provide();

    static {
        System.loadLibrary("ipp_n");
        Loader.l(485189330);
    }
}
