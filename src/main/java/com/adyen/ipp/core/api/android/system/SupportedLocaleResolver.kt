package com.adyen.ipp.core.api.android.system

import java.util.Locale

/**
 * Maps a language code or locale to a supported locale.
 */
interface SupportedLocaleResolver {

    /**
     * Null means no supported locale matches.
     */
    fun resolve(code: String): Locale?

    fun resolve(locale: Locale): Locale?
}
