/*
 * Declares a holder of locale inputs, each set through its own update method and observed together
 * as a LocaleState flow, with the active locale readable once or as a flow.
 */
package com.adyen.ipp.core.api.android.system

import java.util.Locale

import kotlinx.coroutines.flow.StateFlow

interface LocaleProvider {

    /**
     * Sets the resolver used to determine the active locale.
     */
    fun setActiveLocaleResolver(resolver: ActiveLocaleResolver)

    fun observeLocaleState(): StateFlow<LocaleState>

    fun hasPreferredLocales(): Boolean

    fun updateUserSelectedLocale(locale: Locale?)

    fun updateCardPreferredLanguages(preferredLanguages: List<String>?)

    fun updateMerchantDefaultLocale(locale: MerchantLocale)

    fun updateDeviceLocale(locale: Locale)

    fun getActiveLocale(): Locale

    fun getActiveLocaleFlow(): StateFlow<Locale>

}
