/*
 * Holds two DataStore preference keys, both string-typed, so the kiosk-mode flag and the PIN
 * alignment are stored as text.
 */
package com.adyen.ipp.common;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class PreferenceKeys {
    public static Preferences.Key kioskModeEnabledKey = PreferencesKeys.stringKey("KIOSK_MODE_ENABLED");
    public static Preferences.Key pinInputAlignmentKey = PreferencesKeys.stringKey("PIN_INPUT_ALIGNMENT");
}
