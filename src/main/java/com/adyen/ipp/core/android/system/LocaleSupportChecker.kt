/*
 * Reports whether a Locale's language is supported by the app's resources.
 */
package com.adyen.ipp.core.android.system

import java.util.Locale

internal interface LocaleSupportChecker {
    fun isSupported(locale: Locale): Boolean
}
