/*
 * Decodes a configuration resource into a BIN blocklist and caches it on the provider. The
 * resource's data is read as Base64, decoded to bytes and parsed by
 * ConfigurationBinBlocklistProvider.parseBlocklist. An IllegalArgumentException from that step is
 * logged and becomes Err(BinBlocklistError.InvalidData), and only an Ok result replaces the
 * owner's cache, keyed by the resource tag.
 */
@file:Suppress("EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.binblocklist.BinBlocklist
import com.adyen.ipp.api.internal.configuration.binblocklist.BinBlocklistError
import com.adyen.ipp.api.internal.configuration.model.ConfigurationResourceTagItemModel
import com.adyen.ipp.core.api.ext.asBase64
import com.adyen.ipp.core.api.ext.safeDecodeToByteArray
import com.adyen.ipp.core.logging.api.e
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import kotlinx.coroutines.CoroutineScope

public class BinBlocklistDecodeLambda(
    @JvmField public val `$owner`: ConfigurationBinBlocklistProvider,
    @JvmField public val `$resource`: ConfigurationResourceTagItemModel,
) : suspend (CoroutineScope) -> Result<BinBlocklist, BinBlocklistError> {
    public override suspend fun invoke(scope: CoroutineScope): Result<BinBlocklist, BinBlocklistError> {
        val data = `$resource`.data
        var blocklist: Result<BinBlocklist, BinBlocklistError>
        try {
            // Only IllegalArgumentException is caught here; any other exception from decoding or
            // parsing propagates out of invoke.
            blocklist = ConfigurationBinBlocklistProvider.parseBlocklist(data.asBase64().safeDecodeToByteArray())
        } catch (exception: IllegalArgumentException) {
            `$owner`.logger.e(
                "DefaultOfflineBinBlocklistProvider",
                "Failed to decode the BIN blocklist resource.",
                exception,
            )
            blocklist = Err(BinBlocklistError.InvalidData)
        }

        if (blocklist.isOk) {
            // An Err leaves the earlier cache entry in place, so a bad resource does not discard a
            // blocklist that parsed before.
            `$owner`.cache = CacheEntry(`$resource`.tag, blocklist.value)
        }

        return blocklist
    }
}
