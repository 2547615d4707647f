/*
 * Holds four locale inputs (device, merchant default, card-preferred languages and user selection)
 * in state flows, exposes them combined as a LocaleState flow, and keeps an active Locale derived
 * from them. Each update method writes its flow and then re-runs the ActiveLocaleResolver. The
 * active locale therefore changes only after a resolver has been set; until then it stays at the
 * supported device locale or English.
 */
package com.adyen.ipp.core.android.system

import android.content.Context

import com.adyen.ipp.core.LocaleSelection
import com.adyen.ipp.core.api.android.system.ActiveLocaleResolver
import com.adyen.ipp.core.api.android.system.CardPreferredLanguageResolver
import com.adyen.ipp.core.api.android.system.LocaleProvider
import com.adyen.ipp.core.api.android.system.LocaleState
import com.adyen.ipp.core.api.android.system.MerchantLocale
import com.adyen.ipp.core.api.android.system.SupportedLocaleResolver

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

internal class DefaultLocaleProvider(
    context: Context,
    applicationScope: CoroutineScope,
    private val supportedLocaleResolver: SupportedLocaleResolver,
    private val cardPreferredLanguageResolver: CardPreferredLanguageResolver
) : LocaleProvider {
    /**
     * Null until setActiveLocaleResolver is called, and refreshActiveLocale does nothing while it
     * is null.
     */
    private var activeLocaleResolver: ActiveLocaleResolver? = null
    /**
     * Seeded with the first locale of the context configuration; later changes arrive only through
     * updateDeviceLocale.
     */
    private val deviceLocale = MutableStateFlow(context.resources.configuration.locales[0])
    private val merchantLocale = MutableStateFlow<MerchantLocale>(MerchantLocale.Unset)
    private val userSelectedLocale = MutableStateFlow<LocaleSelection>(UserSelectedLocale.Unset)
    private val cardPreferredLanguages = MutableStateFlow<List<String>>(emptyList())
    /**
     * Starts from the device locale if the resolver supports it, otherwise English, so a value
     * exists before any resolver is set.
     */
    private val activeLocale = MutableStateFlow(
        supportedLocaleResolver.resolve(deviceLocale.value) ?: Locale.ENGLISH
    )
    /**
     * Collected eagerly in the application scope; the initial value is built from the same
     * starting values, so subscribers get a state before combine first emits.
     */
    private val localeState = combine(
        deviceLocale,
        merchantLocale,
        cardPreferredLanguages,
        userSelectedLocale
    ) { device, merchant, languages, userSelected ->
        LocaleState(
            userSelectedLocale = userSelected.localeOrNull,
            cardPreferredLanguages = languages,
            merchantDefaultLocale = merchant,
            deviceLocale = device
        )
    }.stateIn(
        scope = applicationScope,
        started = SharingStarted.Eagerly,
        initialValue = LocaleState(
            userSelectedLocale = userSelectedLocale.value.localeOrNull,
            cardPreferredLanguages = cardPreferredLanguages.value,
            merchantDefaultLocale = merchantLocale.value,
            deviceLocale = deviceLocale.value
        )
    )

    private val activeLocaleFlow: StateFlow<Locale> = activeLocale.asStateFlow()

    override fun getActiveLocale(): Locale = activeLocale.value

    override fun getActiveLocaleFlow(): StateFlow<Locale> = activeLocaleFlow

    /**
     * The device locale does not count; a user selection, any kept card language or a set merchant
     * locale does.
     */
    override fun hasPreferredLocales(): Boolean {
        return userSelectedLocale.value is UserSelectedLocale.Set ||
            cardPreferredLanguages.value.isNotEmpty() ||
            merchantLocale.value is MerchantLocale.Set
    }

    override fun observeLocaleState(): StateFlow<LocaleState> {
        return localeState
    }

    override fun setActiveLocaleResolver(resolver: ActiveLocaleResolver) {
        activeLocaleResolver = resolver
        refreshActiveLocale()
    }

    override fun updateCardPreferredLanguages(preferredLanguages: List<String>?) {
        // Null is treated as empty, and only supported codes are kept, stored as language tags, so
        // an all-unsupported list clears the card preference.
        cardPreferredLanguages.value = cardPreferredLanguageResolver.resolve(preferredLanguages ?: emptyList()).map { it.toLanguageTag() }
        refreshActiveLocale()
    }

    override fun updateDeviceLocale(locale: Locale) {
        deviceLocale.value = locale
        refreshActiveLocale()
    }

    override fun updateMerchantDefaultLocale(locale: MerchantLocale) {
        merchantLocale.value = locale
        refreshActiveLocale()
    }

    override fun updateUserSelectedLocale(locale: Locale?) {
        userSelectedLocale.value = locale?.let { UserSelectedLocale.Set(it) }
            ?: UserSelectedLocale.Unset
        refreshActiveLocale()
    }

    private fun refreshActiveLocale() {
        val resolver = activeLocaleResolver ?: return
        // Builds the LocaleState from the backing flows directly instead of reading localeState,
        // whose combined value is produced in the application scope and may not yet reflect the
        // write just made.
        activeLocale.value = resolver.resolve(
            LocaleState(
                userSelectedLocale = userSelectedLocale.value.localeOrNull,
                cardPreferredLanguages = cardPreferredLanguages.value,
                merchantDefaultLocale = merchantLocale.value,
                deviceLocale = deviceLocale.value
            )
        )
    }
}
