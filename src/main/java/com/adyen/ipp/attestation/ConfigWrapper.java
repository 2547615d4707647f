/*
 * Wraps one ConfigPayload, running two native construction steps in order; equality, hashing and
 * text form are native.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

public final class ConfigWrapper {
    /**
     * Companion is typed as ListSummarizer rather than a type of its own, and nothing in this
     * class assigns it or config.
     */
    public static ListSummarizer Companion;
    public ConfigPayload config;

    static {
        Loader.l(-1644098076);
        $ipp_maa$COI();
    }

    private static native Object[] $ipp_maa$B6cc496c8(ConfigPayload config);

    private static native void $ipp_maa$COI();

    private static native void $ipp_maa$E6cc496c8(Object instance, Object args);

    public ConfigWrapper(ConfigPayload config) {
        Object[] args = $ipp_maa$B6cc496c8(config);
        $ipp_maa$E6cc496c8(this, args);
    }

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}
