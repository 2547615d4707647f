package com.adyen.ipp.core.android.resource

import android.content.Context

import com.adyen.ipp.core.api.android.recreateWithLocale
import com.adyen.ipp.core.api.android.resource.ResourceManager
import com.adyen.ipp.core.api.android.system.LocaleProvider
import com.adyen.ipp.core.api.android.ui.UiString

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Concrete implementation of [ResourceManager] responsible for:
 * - Recreating [android.content.res.Resources] under preferred locales ([LocaleProvider]).
 * - Caching resources contexts per [Locale].
 */
internal class ResourceManagerImpl(
    private val context: Context,
    private val localeProvider: LocaleProvider,
) : ResourceManager {
    /**
     * Concurrent map, so computeIfAbsent builds each locale's context at most once even when
     * strings are resolved from several threads.
     */
    private val contextCache = ConcurrentHashMap<Locale, Context>()

    /**
     * Creates a new [Context] with Resources updated to the specified [Locale].
     */
    private fun createLocalizedContext(locale: Locale): Context {
        return context.recreateWithLocale(locale)
    }

    /**
     * Returns a [Context] bound to the supplied [Locale],
     * creating and caching one if it does not already exist.
     */
    fun getLocalizedContext(locale: Locale, usePreferredLocale: Boolean): Context {
        // Without preferred locales the base context is returned and every cached localized
        // context is dropped. A later preferred lookup then recreates them.
        if (!usePreferredLocale) {
            contextCache.clear()
            return context
        }
        return contextCache.computeIfAbsent(locale) { createLocalizedContext(it) }
    }

    override fun resolveUiString(uiString: UiString): String {
        return when (uiString) {
            is UiString.Value -> uiString.value
            is UiString.Resource -> getLocalizedContext(localeProvider.getActiveLocale(), localeProvider.hasPreferredLocales()).getString(uiString.resId, *uiString.args)
        }
    }

    /**
     * An explicit locale always counts as preferred, so this path uses the cache even when the
     * provider has no preferences set.
     */
    override fun resolveUiString(uiString: UiString, locale: Locale): String {
        return when (uiString) {
            is UiString.Value -> uiString.value
            is UiString.Resource -> getLocalizedContext(locale, usePreferredLocale = true).getString(uiString.resId, *uiString.args)
        }
    }
}
