package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.di.Container;

import ipp_maa.Loader;
import ipp_maa.Value;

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
        Object[] fields = $ipp_maa$B2e3d2b7d();
        // Reads the Set at index 1, then Values at 3 and 0. The other containers use different
        // indices, so this mapping cannot be copied between them.
        super((Set) fields[1], ((Value) fields[3]).i, ((Value) fields[0]).i, null);
        $ipp_maa$E2e3d2b7d(this, fields);
    }

}
