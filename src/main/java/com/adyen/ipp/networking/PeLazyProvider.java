package com.adyen.ipp.networking;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.Provider;

import ipp_n.Loader;

/**
 * The Container delegate is the only Java state. Any laziness lives in the native
 * provide().
 */
public final class PeLazyProvider<T> implements Provider {
    public final Container delegate;

    public PeLazyProvider(Container delegate) {
        this.delegate = delegate;
    }

    @Override
    public final native Object provide();

    static {
        System.loadLibrary("ipp_n");
        Loader.l(485189330);
    }
}
