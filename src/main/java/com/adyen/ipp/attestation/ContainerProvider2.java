/*
 * Provider bound to the Container given at construction, set in Java. Each provide call is native
 * and returns Object, so callers cast to T themselves.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.Provider;

import ipp_maa.Loader;

public final class ContainerProvider2<T> implements Provider {
    public final Container container;

    static {
        Loader.l(-276799013);
    }

    public ContainerProvider2(Container container) {
        this.container = container;
    }

    @Override
    public final native Object provide();
}
