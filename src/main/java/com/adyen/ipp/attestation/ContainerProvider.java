/*
 * A Provider that keeps the PrimaryContainer it was built with in a final public field; provide is
 * native and takes no arguments.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Provider;

import ipp_maa.Loader;

public final class ContainerProvider<T> implements Provider {

    public final PrimaryContainer container;

    static {
        Loader.l(1398723570);
    }

    public ContainerProvider(PrimaryContainer container) {
        this.container = container;
    }

    @Override
    public final native Object provide();

}
