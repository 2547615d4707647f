/*
 * Holds one public static DataStore Preferences.Key. During class initialization, Loader.l runs
 * and then $ipp_maa$COI.
 */
package com.adyen.ipp.attestation;

import androidx.datastore.preferences.core.Preferences;

import ipp_maa.Loader;

public abstract class PreferencesKeys2 {

    public static Preferences.Key preferenceKey;

    static {
        Loader.l(-597478306);
    }

    private static native void $ipp_maa$COI();

    static {

        $ipp_maa$COI();
    }

}
