/*
 * Decides whether the app's resources translate a locale's language. It loads a context for that
 * language, reads its locale-tag string and compares it with the requested code after alias
 * normalization. Results are cached per language code.
 */
package com.adyen.ipp.core.android.system

import android.content.Context

import com.adyen.ipp.core.R
import com.adyen.ipp.core.api.android.recreateWithLocale

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

internal class DefaultLocaleSupportChecker(private val context: Context) : LocaleSupportChecker {
    private val supportCache = ConcurrentHashMap<String, Boolean>()

    override fun isSupported(locale: Locale): Boolean {
        // An empty language, as in Locale.ROOT, is unsupported and never cached.
        val language = locale.language.takeIf { it.isNotEmpty() } ?: return false
        return supportCache.computeIfAbsent(language) { key ->
            val targetLocale = Locale.forLanguageTag(key)
            val langTag = context.recreateWithLocale(targetLocale)
                .getString(R.string.ippm_locale_tag)

            val normalizedFetchedTag = langTag.lowercase()
                .let { languageAliases[it] ?: it }

            val normalizedTargetTag = key.lowercase()
                .let { languageAliases[it] ?: it }

            normalizedFetchedTag == normalizedTargetTag
        }
    }
}
