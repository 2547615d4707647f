/*
 * Assembles a LocaleState from its inputs. Supported locales are turned into language tags, the
 * selection contributes its locale or null, and the current locale is passed last.
 */
package com.adyen.ipp.core

import com.adyen.ipp.core.api.android.system.LocaleState
import com.adyen.ipp.core.api.android.system.MerchantLocale
import java.util.Locale

/**
 * Builds a [LocaleState] from the current locale inputs.
 *
 * @see LocaleState
 */
class LocaleStateBuilder {

    suspend operator fun invoke(
        locale: Locale,
        fallbackLocale: MerchantLocale,
        supportedLocales: List<Locale>,
        merchantLocale: LocaleSelection,
    ) = LocaleState(
        merchantLocale.localeOrNull,
        supportedLocales.map { it.toLanguageTag() },
        fallbackLocale,
        locale,
    )
}
