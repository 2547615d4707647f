/*
 * Keeps one ServiceSource set in Java at construction and produces its object through the native
 * provide, typed as Object.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Provider;

import ipp_maa.Loader;

public final class StateProvider<T> implements Provider {
    public final ServiceSource source;

    static {
        Loader.l(1707580296);
    }

    public StateProvider(ServiceSource source) {
        this.source = source;
    }

    @Override
    public final native Object provide();
}
