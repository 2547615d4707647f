/*
 * Holds the current locale selection in a state flow and passes locale changes on to the
 * LocaleProvider. bind starts one collector coroutine in the given scope and unbind cancels it.
 * saveState and restoreState carry both the selection and the provider's locale state across a
 * rebuild.
 */
package com.adyen.ipp.api.internal.ui.localization

import com.adyen.ipp.api.internal.configuration.ConfigurationStateHandler
import com.adyen.ipp.common.ActiveLocaleCollector
import com.adyen.ipp.core.api.android.system.CardPreferredLanguageResolver
import com.adyen.ipp.core.api.android.system.LocaleProvider
import com.adyen.ipp.core.api.android.system.SupportedLocaleResolver
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Keeps the locale selection of the payment screens: while bound, the first Ready configuration
 * sets the initial primary/secondary pair (ActiveLocaleCollector); the user's toggle and the
 * device locale go to the LocaleProvider.
 */
internal class DefaultResolveActiveLocaleHandler(
    private val localeProvider: LocaleProvider,
    @JvmField val supportedLocaleResolver: SupportedLocaleResolver,
    private val cardPreferredLanguageResolver: CardPreferredLanguageResolver,
    @JvmField val configurationStateHandler: ConfigurationStateHandler,
    private val scope: CoroutineScope,
) : ResolveActiveLocaleHandler {

    /**
     * Null until a selection is set; observers read it through observeLocaleSelectionState.
     */
    @JvmField
    val localeSelectionStateFlow: MutableStateFlow<LocaleSelectionState?> = MutableStateFlow(null)

    /**
     * The running collector, or null while unbound.
     */
    private var bindJob: Job? = null

    override fun observeLocaleSelectionState(): StateFlow<LocaleSelectionState?> =
        localeSelectionStateFlow.asStateFlow()

    override fun onDeviceLocaleChanged(locale: Locale) {
        localeProvider.updateDeviceLocale(locale)
    }

    /**
     * Takes the selection as toggled by the user and makes its selected locale the user's choice.
     */
    override fun onUserToggledLocale(localeSelectionState: LocaleSelectionState) {
        // Both the published selection and the provider's user choice change, keeping the two in
        // step.
        localeSelectionStateFlow.value = localeSelectionState
        localeProvider.updateUserSelectedLocale(localeSelectionState.selectedLocale)
    }

    override fun bind() {
        // A bind while the collector is still active does nothing, so two collectors never run at
        // once; once it has ended, bind starts a new one.
        if (bindJob?.isActive == true) return
        bindJob = scope.launch { ActiveLocaleCollector(this@DefaultResolveActiveLocaleHandler).invoke(this) }
    }

    override fun unbind() {
        // Clearing the job as well means the next bind starts a fresh collector.
        bindJob?.cancel()
        bindJob = null
    }

    /**
     * Snapshots the provider's current locale state value together with the selection.
     */
    override fun saveState(): LocaleRestorationState =
        LocaleRestorationState(localeProvider.observeLocaleState().value, localeSelectionStateFlow.value)

    override fun restoreState(state: LocaleRestorationState) {
        localeSelectionStateFlow.value = state.localeSelectionState
        localeProvider.updateUserSelectedLocale(state.localeState.userSelectedLocale)
        localeProvider.updateCardPreferredLanguages(state.localeState.cardPreferredLanguages)
        // The merchant default is written only when the saved one is non-null; the other values
        // are always written back.
        state.localeState.merchantDefaultLocale?.let(localeProvider::updateMerchantDefaultLocale)
        localeProvider.updateDeviceLocale(state.localeState.deviceLocale)
    }
}
