/*
 * Supplies the offline BIN blocklist from the current configuration snapshot. getBlocklist finds
 * the common-namespace BIN_BLOCKLIST resource and returns cached data when the cached revision
 * equals that resource's tag. Otherwise it runs BinBlocklistDecodeLambda on the default
 * dispatcher. parseBlocklist checks that raw bytes form valid 16-byte ranges before wrapping them.
 */
@file:Suppress("EXPOSED_FUNCTION_RETURN_TYPE")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationStateHandler
import com.adyen.ipp.api.internal.configuration.getSnapshotOrNull
import com.adyen.ipp.api.internal.configuration.binblocklist.BinBlocklist
import com.adyen.ipp.api.internal.configuration.binblocklist.BinBlocklistError
import com.adyen.ipp.api.internal.configuration.binblocklist.OfflineBinBlocklistProvider
import com.adyen.ipp.api.internal.configuration.model.ConfigurationTagNamespace
import com.adyen.ipp.api.internal.configuration.model.ConfigurationTagType
import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.withContext

class ConfigurationBinBlocklistProvider(
    private val configurationState: ConfigurationStateHandler,
    private val dispatchers: CoroutineDispatcherProvider,
    internal val logger: Logger
) : OfflineBinBlocklistProvider {
    /**
     * Volatile, so a value written on the default dispatcher is visible to later callers on other
     * threads; within this class it is only read.
     */
    @Volatile internal var cache: CacheEntry? = null

    override suspend fun getBlocklist(): Result<BinBlocklist, BinBlocklistError> {
        // A missing snapshot, or no matching resource below, both give Unavailable without
        // touching the cache.
        val configuration = configurationState.getSnapshotOrNull()
            ?: return Err(BinBlocklistError.Unavailable)
        val model = configuration.resources
            ?.firstOrNull {
                it.type == ConfigurationTagType.BIN_BLOCKLIST &&
                    it.namespace == ConfigurationTagNamespace.COMMON
            }
            ?: return Err(BinBlocklistError.Unavailable)

        // A hit needs a cache entry whose revision equals model.tag; a null data field falls
        // through to decoding.
        cache?.takeIf { it.revision == model.tag }?.data?.let { return Ok(it) }

        return withContext(dispatchers.defaultDispatcher) {
            BinBlocklistDecodeLambda(this@ConfigurationBinBlocklistProvider, model).invoke(this)
        }
    }

    internal companion object {
        // The data is a sequence of 16-byte big-endian [min, max] ranges.
        fun parseBlocklist(dataObject: ByteArray): Result<BinBlocklist, BinBlocklistError> =
            if (dataObject.size % 16 != 0) {
                Err(BinBlocklistError.InvalidData)
            } else {
                val dataBuffer = ByteBuffer.wrap(dataObject).order(ByteOrder.BIG_ENDIAN)
                var orderedRanges = true

                while (dataBuffer.hasRemaining() && orderedRanges) {
                    val min = dataBuffer.getLong()
                    val max = dataBuffer.getLong()

                    // Each pair is checked alone: min 400000 with max 499999 passes, while min 5
                    // with max 4, or any value above 999_999_999_999, fails and ends the loop.
                    // Neighbouring ranges are never compared.
                    if (min !in 0..999_999_999_999L || max !in min..999_999_999_999L) {
                        orderedRanges = false
                    }
                }

                if (orderedRanges) {
                    Ok(BinBlocklist(dataObject))
                } else {
                    Err(BinBlocklistError.InvalidData)
                }
            }
    }
}
