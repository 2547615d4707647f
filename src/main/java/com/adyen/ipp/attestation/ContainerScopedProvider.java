/*
 * A Provider over a Container and a StateSupplier, both kept in final public fields; provide is
 * native.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Container;
import com.adyen.ipp.core.api.di.Provider;

import ipp_maa.Loader;

public final class ContainerScopedProvider<T> implements Provider {

    static {
        Loader.l(380157006);
    }

    public final Container container;
    public final StateSupplier state;

    @Override
    public final native Object provide();

    private static native Object[] $ipp_maa$B1d53eeb8(Container container, StateSupplier state);

    private static native void $ipp_maa$E1d53eeb8(Object self, Object fields);

    public ContainerScopedProvider(Container container, StateSupplier state) {
        this.container = container;
        this.state = state;
        // Runs after both final fields are assigned in Java, so $ipp_maa$E1d53eeb8 receives an
        // object that already holds the same two arguments used to build the array.
        $ipp_maa$E1d53eeb8(this, $ipp_maa$B1d53eeb8(container, state));
    }

}
