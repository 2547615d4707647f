/*
 * Records whether the user picked a locale; Set carries it and Unset reports null through
 * getLocaleOrNull.
 */
package com.adyen.ipp.core.android.system

import com.adyen.ipp.core.LocaleSelection

import java.util.Locale

internal sealed interface UserSelectedLocale : LocaleSelection {
    data class Set(val locale: Locale) : UserSelectedLocale {
        override fun getLocaleOrNull(): Locale? = locale
    }

    data object Unset : UserSelectedLocale {
        override fun getLocaleOrNull(): Locale? = null
    }
}
