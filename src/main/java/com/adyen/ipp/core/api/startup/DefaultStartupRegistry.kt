/*
 * Keeps registered agent factories in insertion order, drops duplicates that are equal, and
 * returns a copy that later registrations do not change.
 */
package com.adyen.ipp.core.api.startup

internal class DefaultStartupRegistry : StartupRegistry {
    private val agentProviders = mutableSetOf<() -> StartupAgent>()
    override fun getAgentProviders(): Set<() -> StartupAgent> {
        return agentProviders.toSet()
    }

    override fun registerAgentProvider(agentProvider: () -> StartupAgent) {
        agentProviders.add(agentProvider)
    }
}
