/*
 * Holds two shared DataStore preference keys, primary and secondary. No Java line assigns them,
 * and the static initializer ends with a native setup.
 */
package com.adyen.ipp.networking;

import androidx.datastore.preferences.core.Preferences;

import ipp_n.Loader;

public abstract class PreferenceKeys2 {
    public static Preferences.Key primaryKey;
    public static Preferences.Key secondaryKey;

    static {
        System.loadLibrary("ipp_n");
        Loader.l(-438215988);
        $ipp_n$COI();
    }

    private static native void $ipp_n$COI();
}
