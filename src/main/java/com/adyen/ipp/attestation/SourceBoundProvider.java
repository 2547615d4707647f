/*
 * A Provider over one SecondaryContainer, stored unchecked in a final field; provide is native and
 * the type parameter T goes unused in Java.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Provider;

import ipp_maa.Loader;

public final class SourceBoundProvider<T> implements Provider {
    public final SecondaryContainer source;

    static {
        Loader.l(-1023888625);
    }

    public SourceBoundProvider(SecondaryContainer container) {
        source = container;
    }

    @Override
    public final native Object provide();
}
