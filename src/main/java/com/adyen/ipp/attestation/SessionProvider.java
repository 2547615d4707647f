/*
 * A Provider holding an AppContainer in a final public field set by the constructor; provide is
 * native and takes no arguments.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.AppContainer;
import com.adyen.ipp.core.api.di.Provider;

import ipp_maa.Loader;

public final class SessionProvider<T> implements Provider {

    public final AppContainer container;

    static {
        Loader.l(1239380278);
    }

    public SessionProvider(AppContainer container) {
        this.container = container;
    }

    @Override
    public final native Object provide();

}
