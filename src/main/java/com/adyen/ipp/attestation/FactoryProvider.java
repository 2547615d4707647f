/*
 * A Provider holding a SecondaryContainer in a final public field set by the constructor; provide
 * is native.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Provider;

import ipp_maa.Loader;

public final class FactoryProvider<T> implements Provider {

    public final SecondaryContainer container;

    static {
        Loader.l(-1715770283);
    }

    public FactoryProvider(SecondaryContainer container) {
        this.container = container;
    }

    @Override
    public final native Object provide();

}
