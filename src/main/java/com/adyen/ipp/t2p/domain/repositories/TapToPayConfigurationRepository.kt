package com.adyen.ipp.t2p.domain.repositories

/**
 * Repository responsible for exposing Tap To Pay configuration data.
 */
public interface TapToPayConfigurationRepository {
    /**
     * Retrieves Tap To Pay kernel configuration.
     */
    public suspend fun getConfiguration(): Any?

    /**
     * Retrieves Tap To Pay kernel configuration for the given [refresh] flag.
     */
    public suspend fun getConfiguration(refresh: Boolean): Any?
}
