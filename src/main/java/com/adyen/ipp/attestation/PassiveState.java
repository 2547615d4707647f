/*
 * An IntKeyedBase subclass with a public static INSTANCE field. During class initialization,
 * Loader.l runs before $ipp_maa$COI.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;
import ipp_maa.Value;

public final class PassiveState extends IntKeyedBase {

    public static PassiveState INSTANCE;

    static {
        Loader.l(-1691244932);
    }

    private static native Object[] $ipp_maa$B32ceca50();

    private static native void $ipp_maa$COI();

    private static native void $ipp_maa$E32ceca50(Object self, Object fields);

    static {

        $ipp_maa$COI();
    }

    public PassiveState() {
        this($ipp_maa$B32ceca50());
    }

    /**
     * The super call must come first, so the public constructor builds the array once. That array
     * gives super the i of fields[0] and is then handed whole to $ipp_maa$E32ceca50; a non-Value
     * fields[0] throws ClassCastException.
     */
    private PassiveState(Object[] fields) {
        super(((Value) fields[0]).i);
        $ipp_maa$E32ceca50(this, fields);
    }

    @Override
    public final native boolean equals(Object object);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();

}
