/*
 * Runs as a suspend function over a coroutine scope: it takes the handler's configuration state
 * flow, keeps only Ready states, and collects them with an ActiveLocaleStateCollector built from
 * the same handler.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.ui.localization.DefaultResolveActiveLocaleHandler
import com.adyen.ipp.api.internal.configuration.ConfigurationStateHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance

internal class ActiveLocaleCollector(
    @JvmField val handler: DefaultResolveActiveLocaleHandler,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = handler.configurationStateHandler.state
        // Any state other than Ready is dropped, and collect suspends until the flow completes or
        // the coroutine is cancelled.
        val activeStates = state.filterIsInstance<ConfigurationStateHandler.ConfigurationState.Ready>()
        activeStates.collect(ActiveLocaleStateCollector<Any?>(handler))
    }
}
