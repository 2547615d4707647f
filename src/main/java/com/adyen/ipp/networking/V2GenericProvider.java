package com.adyen.ipp.networking;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.Provider;

import ipp_n.Loader;

/**
 * The only Java state is the Container delegate. The native provide() decides what is
 * returned.
 */
public final class V2GenericProvider<T> implements Provider {
    public final Container delegate;

    public V2GenericProvider(Container delegate) {
        this.delegate = delegate;
    }

    @Override
    public final native Object provide();

    static {
        System.loadLibrary("ipp_n");
        Loader.l(661905614);
    }
}
