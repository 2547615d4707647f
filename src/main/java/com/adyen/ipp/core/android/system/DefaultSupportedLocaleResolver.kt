/*
 * Accepts a code or Locale only when the checker supports it; for codes, the language must also be
 * a two-letter ISO 639 code. It returns the Locale or null.
 */
package com.adyen.ipp.core.android.system

import com.adyen.ipp.core.api.android.system.SupportedLocaleResolver

import java.util.Locale

internal class DefaultSupportedLocaleResolver(private val localeSupportChecker: LocaleSupportChecker) : SupportedLocaleResolver {
    override fun resolve(code: String): Locale? {
        // Underscores become hyphens so "en_US" parses as a tag; a three-letter language such as
        // "eng" then fails the next check.
        val locale = Locale.forLanguageTag(code.replace('_', '-'))
        val language = locale.language

        if (language.length != ISO_639_1_LENGTH || language !in ISO_LANGUAGES) {
            return null
        }

        return resolve(locale)
    }

    override fun resolve(locale: Locale): Locale? {
        return if (localeSupportChecker.isSupported(locale)) {
            locale
        } else {
            null
        }
    }
}
