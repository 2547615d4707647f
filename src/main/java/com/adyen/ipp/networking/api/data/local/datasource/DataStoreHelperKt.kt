/*
 * Re-exports two DataStore preference keys from PreferenceKeys as top-level values in this
 * package.
 */
package com.adyen.ipp.networking.api.data.local.datasource

import androidx.datastore.preferences.core.Preferences
import com.adyen.ipp.networking.PreferenceKeys

val CAPKEYS_PATH: Preferences.Key<String> = PreferenceKeys.CAPKEYS_PATH
val CAPKEYS_VERSION: Preferences.Key<String> = PreferenceKeys.CAPKEYS_VERSION
