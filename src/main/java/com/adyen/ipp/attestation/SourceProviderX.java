/*
 * Keeps a SecondaryContainer in a final field, set once with no null check, and leaves provide to
 * native code; T is not used in Java.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Provider;

import ipp_maa.Loader;

public final class SourceProviderX<T> implements Provider {
    public final SecondaryContainer source;

    static {
        Loader.l(2088342173);
    }

    public SourceProviderX(SecondaryContainer container) {
        source = container;
    }

    @Override
    public final native Object provide();
}
