/*
 * Builds a fresh configuration snapshot, or renews the cached one, and publishes it. The
 * repository's source must be a ConfigurationRepositoryImpl and its mapper a ConfigurationClock,
 * because both are cast directly. Each successful snapshot is saved before the method returns. The
 * final result is published as a Ready state on the repository's state flow, or logged if it is an
 * error.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationError
import com.adyen.ipp.api.internal.configuration.ConfigurationStateHandler
import com.adyen.ipp.api.internal.configuration.model.ConfigurationSnapshot
import com.adyen.ipp.api.internal.configuration.model.ConfigurationTagType
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.api.i
import com.adyen.ipp.networking.api.model.ApiError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getError
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import io.ktor.util.decodeBase64String
import kotlin.time.Duration.Companion.minutes
import kotlinx.serialization.SerializationException

/**
 * Refreshes the configuration.
 *
 * The cached snapshot is renewed when its version matches the local configuration, otherwise the remote
 * configuration is fetched. HTTP errors fall back to the stored configuration.
 */
internal class ConfigurationRefreshAction(
    private val repository: ConfigurationRepository,
) {
    suspend operator fun invoke(): Result<ConfigurationSnapshot, ConfigurationError> {
        // Because andThen short-circuits, a failure here skips both the cache read and the remote
        // fetch. A source of any other type throws ClassCastException.
        val localConfiguration = (repository.configurationSource as ConfigurationRepositoryImpl).loadConfiguration()

        // This is a var because an HTTP error below may replace it with the stored snapshot.
        var configurationSnapshot: Result<ConfigurationSnapshot, ConfigurationError> = localConfiguration.andThen { local ->
            val cached = repository.fetchLocalConfiguration().get()
            if (cached == null || cached.version != local.version) {
                // either there is no cached config or its version has changed, so fetch remotely and cache the result
                val remoteSnapshot = (repository.configurationSource as ConfigurationRepositoryImpl)
                    .loadConfigurationWithFallback()
                    .andThen { remote ->
                        val mapper = repository.configurationMapper as ConfigurationClock
                        // Only the first SDK-typed resource is decoded, but every resource is kept
                        // in the snapshot.
                        val sdkTag = remote.resources.firstOrNull { it.type == ConfigurationTagType.SDK }
                        // Without an SDK tag the result is ConfigurationNotFoundError and nothing
                        // is saved.
                        val sdkConfiguration: Result<SdkConfigurationResource, ConfigurationError> = if (sdkTag == null) {
                            Err(ConfigurationError.ConfigurationNotFoundError)
                        } else {
                            // The tag data is Base64 text holding JSON. Only
                            // SerializationException becomes an Err here; any other exception
                            // leaves this method.
                            val decoded: Result<SdkConfigurationResource, SerializationException> = try {
                                Ok(
                                    mapper.json.decodeFromString(
                                        SdkConfigurationResource.serializer(),
                                        sdkTag.data.decodeBase64String(),
                                    ),
                                )
                            } catch (exception: SerializationException) {
                                Err(exception)
                            }
                            // The exception is logged here because mapError below drops it.
                            if (decoded.isErr) {
                                mapper.logger.e(
                                    "DefaultConfigurationMapper",
                                    "SDK Configuration resource deserialization has failed",
                                    decoded.error,
                                )
                            }
                            decoded.mapError { ConfigurationError.ConfigurationSerializationError }
                        }
                        // The version comes from the local configuration, so the next refresh with
                        // an unchanged local file takes the renew path. With maintenanceInterval
                        // 30, scheduledMaintenance is now + 1,800,000 ms.
                        sdkConfiguration.map { sdk ->
                            ConfigurationSnapshot(
                                local.version,
                                sdk.maintenanceInterval,
                                mapper.clock.currentTimeMillis() + sdk.maintenanceInterval.minutes.inWholeMilliseconds,
                                remote.resources,
                                local.paymentInterfaces,
                                sdk.safMaxPendingCaptures,
                                "2.21.0",
                                sdk.disableCardReaderPin,
                                sdk.nexoResponseDataFormat,
                                sdk.primaryLocale,
                                sdk.secondaryLocales,
                            )
                        }
                    }
                // Errors are returned without touching the stored snapshot.
                if (remoteSnapshot.isOk) {
                    repository.saveSnapshot(remoteSnapshot.value)
                }
                remoteSnapshot
            } else {
                // reaching here means there is cached config and versions match. So just renew its runtime configuration
                // with current values and return it.
                val mapper = repository.configurationMapper as ConfigurationClock
                // Resources and SDK settings stay as cached; only the maintenance time and payment
                // interfaces are refreshed. For example, an interval of 60 gives now + 3,600,000
                // ms.
                val renewedSnapshot = cached.copy(
                    scheduledMaintenance = mapper.clock.currentTimeMillis() +
                        cached.maintenanceInterval.minutes.inWholeMilliseconds,
                    paymentInterfaces = local.paymentInterfaces,
                )
                // The snapshot is saved even with an unchanged version, so the new maintenance
                // time persists.
                repository.saveSnapshot(renewedSnapshot)
                Ok(renewedSnapshot)
            }
        }

        // HTTP errors fall back to the stored configuration
        configurationSnapshot.getError()?.let { configurationError ->
            val apiError = (configurationError as? ConfigurationError.ConfigurationApiError)?.apiError
            // Only an HttpError inside a ConfigurationApiError triggers the fallback. Other API
            // errors and non-API errors are kept as they are.
            if (apiError is ApiError.HttpError) {
                repository.logger.i(
                    "ConfigurationRepository",
                    "Fallback to local config due to `${configurationError.toLoggableErrorString()}`.",
                )
                // Whatever this read returns replaces the original error. If it fails too, that
                // error is the one logged and returned.
                configurationSnapshot = repository.fetchLocalConfiguration()
            }
        }

        // Update state
        configurationSnapshot.get()?.let {
            // The state is only updated on success; on error the previous state stays in place.
            repository.stateFlow.emit(ConfigurationStateHandler.ConfigurationState.Ready(it))
        }
        configurationSnapshot.getError()?.let {
            // After a fallback this may be the cache-read error rather than the HTTP error.
            repository.logger.e("ConfigurationRepository", "Error getting remote snapshot: `${it.toLoggableErrorString()}`.")
        }

        return configurationSnapshot
    }
}
