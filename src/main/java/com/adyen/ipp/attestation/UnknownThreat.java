/*
 * An IntKeyedBase subclass with a public static INSTANCE field. equals, hashCode and toString are
 * native.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;
import ipp_maa.Value;

public final class UnknownThreat extends IntKeyedBase {

    public static UnknownThreat INSTANCE;

    static {
        Loader.l(771775339);
    }

    private static native Object[] $ipp_maa$B2f651912();

    private static native void $ipp_maa$COI();

    private static native void $ipp_maa$E2f651912(Object self, Object fields);

    public UnknownThreat() {
        this($ipp_maa$B2f651912());
    }

    /**
     * The super call must come first, so the public constructor builds the array once. That array
     * gives super the i of fields[0] and is then passed to $ipp_maa$E2f651912; a non-Value
     * fields[0] throws ClassCastException.
     */
    private UnknownThreat(Object[] fields) {
        super(((Value) fields[0]).i);
        $ipp_maa$E2f651912(this, fields);
    }

    @Override
    public final native boolean equals(Object object);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

    static {

        // Runs last among the static blocks because it comes last in the class, so Loader.l has
        // already been called.
        $ipp_maa$COI();
    }

}
