/*
 * A Provider holding a StorageBackend in a final public field set by the constructor; provide is
 * native.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Provider;

import ipp_maa.Loader;

public final class StorageProvider<T> implements Provider {

    public final StorageBackend storage;

    static {
        Loader.l(-1174817561);
    }

    public StorageProvider(StorageBackend storage) {
        this.storage = storage;
    }

    @Override
    public final native Object provide();

}
