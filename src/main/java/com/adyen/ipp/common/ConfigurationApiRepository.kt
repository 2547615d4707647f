package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationError
import com.github.michaelbull.result.Result

/**
 * The configuration webapp's two answers: the payment interfaces with their version, and the
 * resource tags.
 */
internal interface ConfigurationApiRepository {

    suspend fun loadConfiguration(): Result<ConfigurationResponseDto, ConfigurationError>

    suspend fun loadConfigurationWithFallback(): Result<ConfigurationResourcesResponseDto, ConfigurationError>
}
