/*
 * A Provider holding a SecondaryContainer in a final public field that the constructor sets once;
 * provide is native and takes no arguments.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Provider;

import ipp_maa.Loader;

public final class DefaultContainerProvider<T> implements Provider {

    public final SecondaryContainer container;

    static {
        Loader.l(-831856708);
    }

    public DefaultContainerProvider(SecondaryContainer container) {
        this.container = container;
    }

    @Override
    public final native Object provide();

}
