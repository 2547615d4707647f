/*
 * Keeps the two kiosk settings as plain strings under fixed keys and parses them on read. save and
 * read wrap the local data source and turn its errors into KeyLoadingError values.
 * KioskModeManagerImpl treats these errors as absent values and falls back to its defaults.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.keymanagement.KeyLoadingError
import com.adyen.ipp.api.internal.kiosk.KioskModeDataSource
import com.adyen.ipp.api.ui.MerchantUiParameters.KioskModeUiParameters.PinInputAlignment
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.mapError

/**
 * Kiosk mode settings that the merchant's UI parameters gave, kept as strings in the local data
 * source. A value never saved reads as KeyStorageNoDataError, any other storage failure as
 * KeyStorageError.
 */
internal class KioskPinAlignmentStoreProvider(
    @JvmField val source: LocalDataSource,
    @JvmField val logger: Logger
) : KioskModeDataSource {

    override suspend fun saveKioskModeEnabledFromParameters(isEnabled: Boolean): Result<Unit, KeyLoadingError> =
        save(KEY_KIOSK_MODE_ENABLED, isEnabled.toString())

    override suspend fun saveKioskPinInputAlignmentFromParameters(pinInputAlignment: PinInputAlignment): Result<Unit, KeyLoadingError> =
        save(KEY_PIN_INPUT_ALIGNMENT, pinInputAlignment.name)

    override suspend fun getKioskModeEnabledFromParameters(): Result<Boolean, KeyLoadingError> =
        read(KEY_KIOSK_MODE_ENABLED).andThen { value ->
            value.toBooleanStrictOrNull()?.let { Ok(it) } ?: Err(KeyLoadingError.KeyStorageError())
        }

    override suspend fun getKioskPinInputAlignmentFromParameters(): Result<PinInputAlignment, KeyLoadingError> =
        read(KEY_PIN_INPUT_ALIGNMENT).andThen { value ->
            PinInputAlignment.entries.firstOrNull { it.name == value }?.let { Ok(it) } ?: Err(KeyLoadingError.KeyStorageError())
        }

    private suspend fun save(key: String, value: String): Result<Unit, KeyLoadingError> =
        source.saveString(key, value).mapError {
            logger.e(LOG_TAG, "Failed to save `$key`: ${it.message}")
            KeyLoadingError.KeyStorageError()
        }

    private suspend fun read(key: String): Result<String, KeyLoadingError> =
        source.getString(key).mapError {
            // A missing key maps to KeyStorageNoDataError and is not logged; every other read
            // failure is logged with its key and becomes KeyStorageError.
            if (it == LocalDataSource.DataNotFoundError) {
                KeyLoadingError.KeyStorageNoDataError()
            } else {
                logger.e(LOG_TAG, "Failed to read `$key`: ${it.message}")
                KeyLoadingError.KeyStorageError()
            }
        }

    private companion object {
        const val LOG_TAG = "KioskModeDataSource"
        const val KEY_KIOSK_MODE_ENABLED = "kiosk_mode_enabled"
        const val KEY_PIN_INPUT_ALIGNMENT = "kiosk_pin_input_alignment"
    }
}
