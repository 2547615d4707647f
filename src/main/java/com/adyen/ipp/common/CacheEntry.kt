/*
 * Pairs a decoded BinBlocklist with the revision tag of the resource it was parsed from.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.binblocklist.BinBlocklist

public data class CacheEntry(
    @JvmField public val revision: String,
    @JvmField public val data: BinBlocklist,
)
