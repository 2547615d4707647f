/*
 * A Provider that keeps a final Container reference, set once by the constructor with no null
 * check; provide is native and T is never used in Java.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.Provider;

import ipp_maa.Loader;

public final class ContainerProvider3<T> implements Provider {
    public final Container container;

    static {
        Loader.l(-511166960);
    }

    public ContainerProvider3(Container container) {
        this.container = container;
    }

    @Override
    public final native Object provide();
}
