package com.adyen.ipp.core.api.sensitivedata

/**
 * Registry, that allows running each [SensitiveDataHolder] routine for data removal.
 * Contract for implementation can be found in [DefaultSensitiveDataHolderRegistry].
 *
 * @see SensitiveDataHolder
 * @see DefaultSensitiveDataHolderRegistry
 */
interface SensitiveDataHolderRegistry {

    /**
     * Supplies provided holders, allowing to call each of them to run their own cleanup routines.
     */
    val sensitiveDataHolderProviders: Set<() -> SensitiveDataHolder>

    /**
     * Registers single provider, whose holder should be cleared on request
     *
     * @param sensitiveDataHolderProvider provider for sensitive data holder, that must be cleared.
     */
    fun registerSensitiveDataHolderProvider(sensitiveDataHolderProvider: () -> SensitiveDataHolder)
}
