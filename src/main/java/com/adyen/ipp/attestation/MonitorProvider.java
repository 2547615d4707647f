/*
 * A Provider holding a TertiaryContainer in a final public field set by the constructor; provide
 * is native.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Provider;

import ipp_maa.Loader;

public final class MonitorProvider<T> implements Provider {

    public final TertiaryContainer container;

    static {
        Loader.l(508683868);
    }

    public MonitorProvider(TertiaryContainer container) {
        this.container = container;
    }

    @Override
    public final native Object provide();

}
