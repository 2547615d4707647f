/*
 * A Container subclass whose constructor routes one native-built array through the super call and
 * then into $ipp_maa$E2e3d2b7d.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Container;

import ipp_maa.Loader;
import ipp_maa.Value;

import java.util.Collections;
import java.util.Set;

public final class PrimaryContainer extends Container {

    public static PrimaryContainer INSTANCE;

    static {
        Loader.l(-1334632034);
    }

    private static native Object[] $ipp_maa$B2e3d2b7d();

    private static native void $ipp_maa$COI();

    private static native void $ipp_maa$E2e3d2b7d(Object self, Object fields);

    static {

        $ipp_maa$COI();
    }

    public PrimaryContainer() {
        this($ipp_maa$B2e3d2b7d());
    }

    private PrimaryContainer(Object[] fields) {
        // Bit 1 of fields[0]'s i chooses an empty set over (Set) fields[1], and bit 2 chooses 0
        // over fields[3]'s i. With i = 3, super gets (emptySet, 0); with i = 0, it gets ((Set)
        // fields[1], fields[3].i). fields[2] is not read here.
        super((((Value) fields[0]).i & 1) != 0 ? Collections.<Container>emptySet() : (Set) fields[1],
                (((Value) fields[0]).i & 2) != 0 ? 0 : ((Value) fields[3]).i);
        $ipp_maa$E2e3d2b7d(this, fields);
    }

}
