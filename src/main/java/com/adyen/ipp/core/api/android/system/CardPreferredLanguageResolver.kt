package com.adyen.ipp.core.api.android.system

import java.util.Locale

/**
 * Resolves preferred language codes coming from the card into locales.
 */
interface CardPreferredLanguageResolver {

    /**
     * Takes the raw code strings from the card, not locales.
     */
    fun resolve(codes: List<String>): List<Locale>
}
