/*
 * Defines a string-typed Jetpack DataStore preferences key named RESOURCES_SNAPSHOT_V2, under
 * which a string value is stored.
 */
package com.adyen.ipp.common;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class ResourcesSnapshotKeys {

    public static Preferences.Key RESOURCES_SNAPSHOT_KEY = PreferencesKeys.stringKey("RESOURCES_SNAPSHOT_V2");
}
