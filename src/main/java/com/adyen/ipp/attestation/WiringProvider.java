/*
 * A Provider bound to a ContainerSingleton kept in a final field set at construction; provide is
 * native and T goes unused in Java.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Provider;

import ipp_maa.Loader;

public final class WiringProvider<T> implements Provider {
    public final ContainerSingleton wiring;

    static {
        Loader.l(1161317021);
    }

    public WiringProvider(ContainerSingleton container) {
        wiring = container;
    }

    @Override
    public final native Object provide();
}
