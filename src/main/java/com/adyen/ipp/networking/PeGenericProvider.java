/*
 * A Provider that stores the given Container in a Java-assigned final field. The object that
 * provide() returns is decided in native code.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.Provider;

import ipp_n.Loader;

public final class PeGenericProvider<T> implements Provider {
    public final Container delegate;

    public PeGenericProvider(Container delegate) {
        this.delegate = delegate;
    }

    @Override
    public final native Object provide();

    static {
        System.loadLibrary("ipp_n");
        Loader.l(1314907778);
    }
}
