/*
 * A generic Provider tied to one Container kept in a final field; what provide returns is decided
 * natively.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.Provider;

import ipp_maa.Loader;

public final class ContainerBoundProvider<T> implements Provider {
    public final Container container;

    static {
        Loader.l(-2117095189);
    }

    public ContainerBoundProvider(Container container) {
        // The container is stored as given, with no null check.
        this.container = container;
    }

    @Override
    public final native Object provide();
}
