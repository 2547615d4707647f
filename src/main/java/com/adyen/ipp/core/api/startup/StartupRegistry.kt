/*
 * Internal contract for collecting factories that create startup agents and listing them.
 */
package com.adyen.ipp.core.api.startup

internal interface StartupRegistry {
    fun getAgentProviders(): Set<() -> StartupAgent>

    fun registerAgentProvider(agentProvider: () -> StartupAgent)
}
