/*
 * An IntKeyedBase subclass built from a threat name, with a public mutable threatName field.
 * equals, hashCode and toString are native.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;
import ipp_maa.Value;

public final class NamedThreat extends IntKeyedBase {

    public String threatName;

    static {
        Loader.l(1115191616);
    }

    private static native Object[] $ipp_maa$B8355dcd9(String name);

    private static native void $ipp_maa$E8355dcd9(Object self, Object fields);

    public NamedThreat(String name) {
        this($ipp_maa$B8355dcd9(name));
    }

    /**
     * Private so that one array from $ipp_maa$B8355dcd9 can feed both the super call, which must
     * come first, and $ipp_maa$E8355dcd9. If fields[0] is not a Value, the cast throws
     * ClassCastException.
     */
    private NamedThreat(Object[] fields) {
        super(((Value) fields[0]).i);
        $ipp_maa$E8355dcd9(this, fields);
    }

    @Override
    public final native boolean equals(Object object);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

}
