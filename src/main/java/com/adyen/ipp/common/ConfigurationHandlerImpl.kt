/*
 * Serves configuration snapshots by trying the remote strategy first and falling back to the local
 * one. It then pushes the snapshot's primary locale, or Unset, to the locale provider. clear wipes
 * the stored configuration and resets the merchant locale.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationError
import com.adyen.ipp.api.internal.configuration.ConfigurationHandler
import com.adyen.ipp.api.internal.configuration.model.ConfigurationSnapshot
import com.adyen.ipp.core.api.android.system.LocaleProvider
import com.adyen.ipp.core.api.android.system.MerchantLocale
import com.adyen.ipp.core.api.android.system.SupportedLocaleResolver
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result

internal class ConfigurationHandlerImpl(
    @JvmField val stateHandler: ConfigurationStateRepository,
    @JvmField val localeProvider: LocaleProvider,
    @JvmField val localeResolver: SupportedLocaleResolver
) : ConfigurationHandler {
    public override suspend fun clear() {
        stateHandler.clearConfiguration()
        localeProvider.updateMerchantDefaultLocale(MerchantLocale.Unset)
    }

    public override suspend fun fetch(allowExpired: Boolean): Result<ConfigurationSnapshot, ConfigurationError> {
        var configData = stateHandler.fetchConfiguration(RemoteFetchStrategy)
        // A snapshot past its scheduled maintenance counts as missing unless expired data is allowed.
        if (configData.isOk && (System.currentTimeMillis() >= configData.value.scheduledMaintenance) && !allowExpired) {
            configData = Err(ConfigurationError.ConfigurationNotFoundError)
        }
        // Reached when the remote fetch failed or was rejected as expired. The local result,
        // success or error, becomes the return value, and it is not checked against
        // scheduledMaintenance.
        if (!configData.isOk) {
            configData = stateHandler.fetchConfiguration(LocalFetchStrategy)
        }
        if (configData.isOk) {
            val primaryLocaleCode = configData.value.primaryLocaleCode
            // A null primaryLocaleCode, or one the resolver turns into null, gives Unset, while a
            // resolved locale gives Set(locale). On failure this block is skipped, so the earlier
            // merchant locale stays.
            localeProvider.updateMerchantDefaultLocale(
                primaryLocaleCode?.let(localeResolver::resolve)?.let { MerchantLocale.Set(it) }
                    ?: MerchantLocale.Unset
            )
        }
        return configData
    }
}
