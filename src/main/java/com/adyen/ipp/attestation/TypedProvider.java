/*
 * Provider over a PlatformContainer set once in Java; provide is native and hands back an untyped
 * Object.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Provider;

import ipp_maa.Loader;

public final class TypedProvider<T> implements Provider {
    public final PlatformContainer source;

    static {
        Loader.l(-1818396039);
    }

    public TypedProvider(PlatformContainer source) {
        this.source = source;
    }

    @Override
    public final native Object provide();
}
