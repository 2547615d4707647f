package com.adyen.ipp.networking;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.Provider;

import ipp_n.Loader;

/**
 * It holds a Container. The factory behaviour, if any, lives in the native provide().
 */
public final class V2FactoryProvider<T> implements Provider {
    public final Container delegate;

    public V2FactoryProvider(Container delegate) {
        this.delegate = delegate;
    }

    @Override
    public final native Object provide();

    static {
        System.loadLibrary("ipp_n");
        Loader.l(1348409071);
    }
}
