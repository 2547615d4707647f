package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationError
import com.adyen.ipp.api.internal.configuration.model.ConfigurationSnapshot
import com.github.michaelbull.result.Result

/**
 * Keeps the last configuration snapshot on the device.
 */
internal interface ConfigurationStorage {

    suspend fun save(snapshot: ConfigurationSnapshot): Result<Unit, ConfigurationError>

    /**
     * A snapshot never saved reads as ConfigurationNotFoundError.
     */
    suspend fun loadSnapshot(): Result<ConfigurationSnapshot, ConfigurationError>
}
