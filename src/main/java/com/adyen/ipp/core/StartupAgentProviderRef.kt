package com.adyen.ipp.core

import com.adyen.ipp.core.api.di.Provider
import com.adyen.ipp.core.api.startup.StartupAgent

/**
 * Returns the [StartupAgent] supplied by the wrapped [Provider].
 *
 * @see StartupAgent
 */
class StartupAgentProviderRef(private val provider: Provider<StartupAgent>): () -> StartupAgent {
    override operator fun invoke(): StartupAgent {
        // Not stored, so every call asks the provider again.
        return provider.provide()
    }
}
