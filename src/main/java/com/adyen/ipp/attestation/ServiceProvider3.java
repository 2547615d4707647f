/*
 * A Provider that holds one SecondaryContainer in a final field set by the constructor; provide is
 * native, and T is unused in Java.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Provider;

import ipp_maa.Loader;

public final class ServiceProvider3<T> implements Provider {
    public final SecondaryContainer source;

    static {
        Loader.l(2041842826);
    }

    public ServiceProvider3(SecondaryContainer container) {
        source = container;
    }

    @Override
    public final native Object provide();
}
