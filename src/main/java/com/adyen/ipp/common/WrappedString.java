/*
 * Serializable holder for one String value; its construction, equals, hashCode and toString are
 * all native. The constructor passes seen and value to a static native method and applies the
 * returned state array to the instance. Companion, of type ValueCompanion, supplies the
 * serializer.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlinx.serialization.Serializable;

@Serializable
public final class WrappedString {
    public static ValueCompanion Companion;
    public String value;

    private static native Object[] $ipp_pc$B7d953652(int seen, String value);

    private static native void $ipp_pc$E7d953652(Object thiz, Object state);

    static {
        Loader.l(-1851277826);
        $ipp_pc$COI();
    }

    private static native void $ipp_pc$COI();

    public WrappedString(int seen, String value) {
        Object[] state = $ipp_pc$B7d953652(seen, value);
        $ipp_pc$E7d953652(this, state);
    }

    @Override
    public final native boolean equals(Object obj);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}
