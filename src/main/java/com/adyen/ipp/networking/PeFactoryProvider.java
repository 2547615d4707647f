/*
 * A Provider whose only Java state is the Container, assigned directly in Java. Whatever provide()
 * returns comes from native code.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.Provider;

import ipp_n.Loader;

public final class PeFactoryProvider<T> implements Provider {
    public final Container delegate;

    public PeFactoryProvider(Container delegate) {
        this.delegate = delegate;
    }

    @Override
    public final native Object provide();

    static {
        System.loadLibrary("ipp_n");
        Loader.l(-1666250296);
    }
}
