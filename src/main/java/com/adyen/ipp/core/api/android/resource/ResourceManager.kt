package com.adyen.ipp.core.api.android.resource

import com.adyen.ipp.core.api.android.ui.UiString

import java.util.Locale

/**
 * The locale overload ignores the app's active locale, e.g. for a fixed-language receipt.
 */
interface ResourceManager {

    /**
     * Translates given [uiString] using currently active locale of the app.
     * See [LocaleProvider] for more information
     */
    fun resolveUiString(uiString: UiString): String

    /**
     * Translates given [uiString] using given [locale], independent of the currently active locale.
     */
    fun resolveUiString(uiString: UiString, locale: Locale): String
}
