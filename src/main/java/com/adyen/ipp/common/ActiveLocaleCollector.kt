package com.adyen.ipp.common

import com.adyen.ipp.api.internal.ui.localization.DefaultResolveActiveLocaleHandler
import com.adyen.ipp.api.internal.ui.localization.`DefaultResolveActiveLocaleHandler$bind$1$invokeSuspend$$inlined$filterIsInstance$1`
import kotlinx.coroutines.CoroutineScope

class ActiveLocaleCollector(
    @JvmField val handler: DefaultResolveActiveLocaleHandler,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for as long as the filtered flow keeps emitting. Each kept state goes to
     * ActiveLocaleStateCollector, and the caller's scope decides when collection ends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val state = handler.configurationStateHandler.state
        val activeStates = `DefaultResolveActiveLocaleHandler$bind$1$invokeSuspend$$inlined$filterIsInstance$1`(state)
        activeStates.collect(ActiveLocaleStateCollector(handler))
    }
}
