/*
 * Holds a ServiceSource in a final field set in Java; provide is native and returns an untyped
 * Object.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Provider;

import ipp_maa.Loader;

public final class SourceProvider<T> implements Provider {
    public final ServiceSource source;

    static {
        Loader.l(1346247973);
    }

    public SourceProvider(ServiceSource source) {
        this.source = source;
    }

    @Override
    public final native Object provide();
}
