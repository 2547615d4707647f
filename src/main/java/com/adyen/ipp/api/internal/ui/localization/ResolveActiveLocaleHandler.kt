/*
 * Contract for resolving the active locale: selection state is observed as a StateFlow, updated by
 * device locale changes and user toggles, and saved or restored through LocaleRestorationState.
 */
package com.adyen.ipp.api.internal.ui.localization

import java.util.Locale
import kotlinx.coroutines.flow.StateFlow

internal interface ResolveActiveLocaleHandler {

    fun observeLocaleSelectionState(): StateFlow<LocaleSelectionState?>

    fun onDeviceLocaleChanged(locale: Locale)

    fun onUserToggledLocale(localeSelectionState: LocaleSelectionState)

    fun bind()

    fun unbind()

    fun saveState(): LocaleRestorationState

    fun restoreState(state: LocaleRestorationState)
}
