/*
 * Stores registered holder providers in a mutable set, so registering the same lambda instance
 * twice keeps it only once.
 */
package com.adyen.ipp.core.api.sensitivedata

/**
 * Default implementation of [SensitiveDataHolderRegistry].
 *
 *  @see SensitiveDataHolder
 *  @see SensitiveDataHolderRegistry
 */
internal class DefaultSensitiveDataHolderRegistry : SensitiveDataHolderRegistry {

    private val providers: MutableSet<() -> SensitiveDataHolder> = mutableSetOf()

    /**
     * Returns a copy, so later registrations never change a set a caller already holds.
     */
    override val sensitiveDataHolderProviders: Set<() -> SensitiveDataHolder>
        get() = providers.toSet()

    override fun registerSensitiveDataHolderProvider(sensitiveDataHolderProvider: () -> SensitiveDataHolder) {
        providers.add(sensitiveDataHolderProvider)
    }
}
