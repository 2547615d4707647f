package com.adyen.ipp.core.api.android.system

import java.util.Locale

/**
 * Resolves the active locale from the given [LocaleState].
 */
interface ActiveLocaleResolver {

    /**
     * Gets the whole state, so it decides which source wins.
     */
    fun resolve(state: LocaleState): Locale
}
