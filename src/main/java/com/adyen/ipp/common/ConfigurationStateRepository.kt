package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationError
import com.adyen.ipp.api.internal.configuration.model.ConfigurationSnapshot
import com.github.michaelbull.result.Result

/**
 * The configuration state with the calls that change it: a fetch from the webapp or from what is
 * kept locally, and a clear.
 */
internal interface ConfigurationStateRepository : ConfigurationStateHandlerAlias {

    suspend fun fetchConfiguration(strategy: ConfigurationFetchStrategy): Result<ConfigurationSnapshot, ConfigurationError>

    suspend fun clearConfiguration()
}
