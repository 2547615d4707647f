/*
 * Serializable value that holds an enabled flag and a label. Each constructor passes its arguments
 * to a native builder, which returns a state array, and then passes the new object and that array
 * to a native method that completes construction. equals, hashCode and toString are also native.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlinx.serialization.Serializable;

@Serializable
public final class FlagValue {

    public static ConfigPayloadCompanion Companion;
    public boolean enabled;

    public String label;

    static {
        Loader.l(-1806643306);
        // The native class setup runs only after Loader.l, in the same static block, before any
        // constructor can be called.
        $ipp_pc$COI();
    }

    private static native Object[] $ipp_pc$B8484c9df(boolean enabled, String label);

    private static native Object[] $ipp_pc$B84864c86(int seen, boolean enabled, String label);

    private static native void $ipp_pc$COI();

    private static native void $ipp_pc$E8484c9df(Object self, Object state);

    private static native void $ipp_pc$E84864c86(Object self, Object state);

    /**
     * Has an extra leading int argument but follows the same two-step build-then-finish pattern as
     * the two-argument constructor.
     */
    public FlagValue(int seen, boolean enabled, String label) {
        Object[] state = $ipp_pc$B84864c86(seen, enabled, label);
        $ipp_pc$E84864c86(this, state);
    }

    public FlagValue(boolean enabled, String label) {
        // The builder runs before the finisher, which is the first call that receives this object.
        Object[] state = $ipp_pc$B8484c9df(enabled, label);
        $ipp_pc$E8484c9df(this, state);
    }

    @Override // java.lang.Object
    public final native boolean equals(Object other);

    @Override // java.lang.Object
    public final native int hashCode();

    @Override // java.lang.Object
    public final native String toString();
}
