/*
 * Saves one configuration snapshot as a JSON string under a fixed key and reads it back by
 * decoding that string. save and loadSnapshot use the same key and the same Json instance, so
 * encoding and decoding must stay in step.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationError
import com.adyen.ipp.api.internal.configuration.model.ConfigurationSnapshot
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.mapError
import kotlinx.serialization.SerializationException

/**
 * Stores the snapshot as JSON in the local data source under [ConfigurationStorageKey].
 */
internal class ConfigurationStorageReader(
    @JvmField val json: kotlinx.serialization.json.Json,
    @JvmField val logger: Logger,
    @JvmField val storage: LocalDataSource,
) : ConfigurationStorage {

    override suspend fun save(snapshot: ConfigurationSnapshot): Result<Unit, ConfigurationError> {
        // Encoding runs before any write, so a snapshot that cannot be encoded returns a
        // serialization error and nothing is written.
        val encoded = try {
            json.encodeToString(ConfigurationSnapshot.serializer(), snapshot)
        } catch (exception: SerializationException) {
            logger.e(LOG_TAG, "Configuration snapshot not encoded", exception)
            return Err(ConfigurationError.ConfigurationSerializationError)
        }
        // A failing write is logged with the storage error's message and is returned as a
        // ConfigurationError rather than thrown.
        return storage.saveString(ConfigurationStorageKey.name, encoded).mapError {
            logger.e(LOG_TAG, "Configuration snapshot not saved: ${it.message}")
            ConfigurationError.ConfigurationNotFoundError
        }
    }

    override suspend fun loadSnapshot(): Result<ConfigurationSnapshot, ConfigurationError> =
        storage.getString(ConfigurationStorageKey.name)
            .mapError<String, LocalDataSource.LocalDataError, ConfigurationError> {
                ConfigurationError.ConfigurationNotFoundError
            }
            .andThen { stored ->
                try {
                    // This step runs only when a string was read. A string that is not a valid
                    // snapshot, for example one missing a required field, is logged and returned
                    // as ConfigurationSerializationError.
                    Ok(json.decodeFromString(ConfigurationSnapshot.serializer(), stored))
                } catch (exception: SerializationException) {
                    logger.e(LOG_TAG, "Stored configuration snapshot not decoded", exception)
                    Err(ConfigurationError.ConfigurationSerializationError)
                }
            }

    private companion object {
        const val LOG_TAG = "ConfigurationStorage"
    }
}
