/*
 * Provides TapToPayStore instances from a dependency Container: create passes the given UI state
 * straight to the native a and returns its result unchanged, and class setup loads ipp_pttp and
 * calls Loader.l first.
 */
package com.adyen.ipp.taptopay;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.t2p.mvi.TapToPayStore;
import com.adyen.ipp.t2p.mvi.TapToPayUiState;

import ipp_pttp.Loader;

public final class TapToPayStoreFactory implements TapToPayStore.TapToPayStoreProvider {

    static {
        System.loadLibrary("ipp_pttp");
        Loader.l(714384398);
    }
    public final Container container;

    public TapToPayStoreFactory(Container container) {
        this.container = container;
    }

    public final native TapToPayStore a(TapToPayUiState var1);

    /**
     * The provider's form of a.
     */
    @Override
    public final TapToPayStore create(TapToPayUiState uiState) {
        return a(uiState);
    }
}
