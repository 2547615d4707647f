package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Container;

import ipp_maa.Loader;
import ipp_maa.Value;

import java.util.Set;

public final class AppContainer2 extends Container {
    public static AppContainer2 instance;

    static {
        Loader.l(1610229890);
        $ipp_maa$COI();
    }

    private static native Object[] $ipp_maa$B3ecece2a();

    // Initialises the static fields natively.
    private static native void $ipp_maa$COI();

    private static native void $ipp_maa$E3ecece2a(Object target, Object values);

    public AppContainer2() {
        Object[] values = $ipp_maa$B3ecece2a();
        // Super arguments come from the native array: index 0 as a Set, indices 2 and 3 through
        // Value.i. The last argument is always null.
        super((Set) values[0], ((Value) values[2]).i, ((Value) values[3]).i, null);
        $ipp_maa$E3ecece2a(this, values);
    }
}
