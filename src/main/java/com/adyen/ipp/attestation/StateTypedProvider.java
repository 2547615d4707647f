/*
 * Provider holding a PlatformContainer from construction. The native provide returns Object, so
 * callers cast to T.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Provider;

import ipp_maa.Loader;

public final class StateTypedProvider<T> implements Provider {
    public final PlatformContainer source;

    static {
        Loader.l(1309316045);
    }

    public StateTypedProvider(PlatformContainer source) {
        this.source = source;
    }

    @Override
    public final native Object provide();
}
