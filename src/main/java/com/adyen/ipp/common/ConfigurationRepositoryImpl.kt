/*
 * Loads configuration through source, which must be a KtorSoftPosConfigApi or each call throws
 * ClassCastException. Every API error is wrapped in ConfigurationError.ConfigurationApiError.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationError
import com.github.michaelbull.result.mapError

internal class ConfigurationRepositoryImpl(
    @JvmField val source: ApiMarker,
) : ConfigurationApiRepository {
    override suspend fun loadConfiguration() =
        (source as KtorSoftPosConfigApi).configuration().mapError { ConfigurationError.ConfigurationApiError(it) }

    override suspend fun loadConfigurationWithFallback() =
        (source as KtorSoftPosConfigApi).configurationResources().mapError { ConfigurationError.ConfigurationApiError(it) }
}
