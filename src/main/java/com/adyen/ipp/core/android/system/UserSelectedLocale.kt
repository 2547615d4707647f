package com.adyen.ipp.core.android.system

import com.adyen.ipp.core.LocaleSelection

import java.util.Locale

/**
 * Set carries the chosen locale. Unset reports a null localeOrNull, meaning no selection.
 */
internal sealed interface UserSelectedLocale : LocaleSelection {
    data class Set(val locale: Locale) : UserSelectedLocale {
        override val localeOrNull: Locale?
            get() = locale
    }

    data object Unset : UserSelectedLocale {
        override val localeOrNull: Locale?
            get() = null
    }
}
