/*
 * A @Serializable SettingsHolder that wraps one ConfigSettings and has a static ConfigCompanion,
 * with its accessor, equality, hash and text form all native. Each constructor sends its arguments
 * to its own native B step and passes the returned array, with this, to the matching E step, so
 * the two constructors never share a native pair.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import kotlinx.serialization.Serializable;

@Serializable
public final class ConfigData implements SettingsHolder {
    public static ConfigCompanion Companion;
    public ConfigSettings settings;

    static {
        Loader.l(-1516993105);
        $ipp_maa$COI();
    }

    private static native Object[] $ipp_maa$B69cbc073(ConfigSettings settings);

    private static native Object[] $ipp_maa$B69cbccec(int index, ConfigSettings settings);

    private static native void $ipp_maa$COI();

    private static native void $ipp_maa$E69cbc073(Object instance, Object args);

    private static native void $ipp_maa$E69cbccec(Object instance, Object args);

    /**
     * The index is only forwarded to $ipp_maa$B69cbccec; nothing here checks its range.
     */
    public ConfigData(int index, ConfigSettings settings) {
        Object[] args = $ipp_maa$B69cbccec(index, settings);
        $ipp_maa$E69cbccec(this, args);
    }

    public ConfigData(ConfigSettings settings) {
        Object[] args = $ipp_maa$B69cbc073(settings);
        $ipp_maa$E69cbc073(this, args);
    }

    @Override
    public final native ConfigSettings a();

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}
