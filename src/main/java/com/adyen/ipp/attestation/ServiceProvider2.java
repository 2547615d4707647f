/*
 * Provider that keeps the ServiceSource given at construction and yields an Object through native
 * provide; callers cast it to T.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Provider;

import ipp_maa.Loader;

public final class ServiceProvider2<T> implements Provider {
    public final ServiceSource source;

    static {
        Loader.l(1686479943);
    }

    public ServiceProvider2(ServiceSource source) {
        this.source = source;
    }

    @Override
    public final native Object provide();
}
