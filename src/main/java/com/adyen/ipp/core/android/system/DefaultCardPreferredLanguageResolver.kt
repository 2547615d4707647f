/*
 * Turns card-supplied language codes into supported Locales in input order, splitting joined codes
 * and dropping any code the SupportedLocaleResolver rejects.
 */
package com.adyen.ipp.core.android.system

import com.adyen.ipp.core.api.android.system.CardPreferredLanguageResolver
import com.adyen.ipp.core.api.android.system.SupportedLocaleResolver

import java.util.Locale

internal class DefaultCardPreferredLanguageResolver(
    private val supportedLocaleResolver: SupportedLocaleResolver
) : CardPreferredLanguageResolver {
    override fun resolve(codes: List<String>): List<Locale> {
        // Concatenated letter-only codes (e.g. "ende") are split into two-letter codes
        val cleanCodes = codes.flatMap {
            // An odd length such as "fra", or a separator as in "en-US", keeps the code whole;
            // "dedefr" gives "de", "de", "fr", and duplicates are kept.
            if (it.length > 2 && it.length % 2 == 0 && it.all { c -> c.isLetter() }) {
                it.chunked(ISO_639_1_LENGTH)
            } else {
                listOf(it)
            }
        }

        return cleanCodes.mapNotNull { supportedLocaleResolver.resolve(it) }
    }
}
