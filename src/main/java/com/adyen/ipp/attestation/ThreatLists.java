/*
 * Holds two public, mutable ArrayList fields, threats and events. The no-argument constructor sets
 * its state through $ipp_maa$B2f3ad28f and $ipp_maa$E2f3ad28f.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import java.util.ArrayList;

public final class ThreatLists {

    public ArrayList threats;

    public ArrayList events;

    static {
        Loader.l(-181067242);
    }

    private static native Object[] $ipp_maa$B2f3ad28f();

    private static native void $ipp_maa$E2f3ad28f(Object self, Object fields);

    public ThreatLists() {
        $ipp_maa$E2f3ad28f(this, $ipp_maa$B2f3ad28f());
    }

}
