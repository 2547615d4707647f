/*
 * An abstract holder of the static native members a(Container) and a(). clockSource adapts a to
 * StateSupplier through a method reference.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Container;

import ipp_maa.Loader;

public abstract class MonotonicClock {

    static {
        Loader.l(-1208048033);
    }

    public static native void a(Container container);

    private static StateSupplier clockSource() {
        return MonotonicClock::a;
    }

    public static final native long a();

}
