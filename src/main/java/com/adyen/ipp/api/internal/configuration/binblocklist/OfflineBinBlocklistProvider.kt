/*
 * Suspends until it yields the offline BIN blocklist or a typed error.
 */
package com.adyen.ipp.api.internal.configuration.binblocklist

import com.github.michaelbull.result.Result

internal interface OfflineBinBlocklistProvider {
    suspend fun getBlocklist(): Result<BinBlocklist, BinBlocklistError>
}
