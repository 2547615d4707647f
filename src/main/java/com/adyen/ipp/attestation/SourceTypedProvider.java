/*
 * Provider over a PlatformContainer fixed at construction. Its native provide returns Object, so
 * the cast to T falls to the caller.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Provider;

import ipp_maa.Loader;

public final class SourceTypedProvider<T> implements Provider {
    public final PlatformContainer source;

    static {
        Loader.l(1635327930);
    }

    public SourceTypedProvider(PlatformContainer source) {
        this.source = source;
    }

    @Override
    public final native Object provide();
}
