/*
 * A serializable value with label, detail and code strings and a static Companion. Each
 * constructor passes its arguments to its own native builder, then hands the resulting array, with
 * the new object, to the matching native setter.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import kotlinx.serialization.Serializable;

@Serializable
public final class ThreatInfo {

    public static ThreatInfoCompanion Companion;

    public String label;

    public String detail;

    public String code;

    static {
        Loader.l(-1920251489);
    }

    private static native Object[] $ipp_maa$B28c90c5d(int seen, String label, String detail, String code);

    private static native Object[] $ipp_maa$B806aff24(String code);

    private static native void $ipp_maa$COI();

    @Override
    public final native String toString();

    @Override
    public final native int hashCode();

    @Override
    public final native boolean equals(Object other);

    /**
     * The int seen comes first and goes only to $ipp_maa$B28c90c5d; the one-argument constructor
     * below takes code alone.
     */
    public ThreatInfo(int seen, String label, String detail, String code) {
        $ipp_maa$E28c90c5d(this, $ipp_maa$B28c90c5d(seen, label, detail, code));
    }

    public ThreatInfo(String code) {
        $ipp_maa$E806aff24(this, $ipp_maa$B806aff24(code));
    }

    private static native void $ipp_maa$E28c90c5d(Object self, Object fields);

    private static native void $ipp_maa$E806aff24(Object self, Object fields);

    static {

        $ipp_maa$COI();
    }

}
