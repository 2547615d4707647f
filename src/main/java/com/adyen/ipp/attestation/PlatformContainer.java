package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Container;

import ipp_maa.Loader;
import ipp_maa.Value;

import java.util.Collections;
import java.util.Set;

/**
 * The platform container that MonitoringAndAttestationContainer searches after itself, and that
 * TypedProvider, SourceTypedProvider and StateTypedProvider provide from.
 */
public final class PlatformContainer extends Container {
    public static PlatformContainer instance;

    static {
        Loader.l(1610229890);
        $ipp_maa$COI();
    }

    private static native Object[] $ipp_maa$B3ecece2a();

    // Initialises the static fields natively.
    private static native void $ipp_maa$COI();

    private static native void $ipp_maa$E3ecece2a(Object target, Object values);

    public PlatformContainer() {
        this($ipp_maa$B3ecece2a());
    }

    /**
     * Super arguments come from the native array: index 0 as a Set, indices 2 and 3 through
     * Value.i. Index 3 is the default-argument mask of Container's constructor: its 1 bit leaves
     * the containers to their default (none), its 2 bit the order (0).
     */
    private PlatformContainer(Object[] values) {
        super((((Value) values[3]).i & 1) != 0 ? Collections.<Container>emptySet() : (Set) values[0],
                (((Value) values[3]).i & 2) != 0 ? 0 : ((Value) values[2]).i);
        $ipp_maa$E3ecece2a(this, values);
    }
}
