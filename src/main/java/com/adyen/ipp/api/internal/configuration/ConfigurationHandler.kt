package com.adyen.ipp.api.internal.configuration

import com.adyen.ipp.api.internal.configuration.model.ConfigurationSnapshot
import com.github.michaelbull.result.Result

/**
 * Interface for loading configuration content
 */
internal interface ConfigurationHandler {

    /**
     * Fetches the configuration snapshot
     * @param offlineMode whether the configuration is fetched in offline mode
     * @return Result with the configuration snapshot
     */
    suspend fun fetch(offlineMode: Boolean = false): Result<ConfigurationSnapshot, ConfigurationError>

    /**
     * Clears the configuration
     */
    suspend fun clear()
}
