/*
 * Describes one firmware image as a kotlinx-serializable record in which every property has a
 * default.
 */
package com.adyen.ipp.api.internal.configuration.model

import kotlinx.serialization.Serializable

/**
 * Keys missing from the input decode to these defaults, so category becomes UNKNOWN and the rest
 * null.
 */
@Serializable
data class DatecsPaymentInterfaceFirmwareModel(
    val category: RemoteFirmwareType = RemoteFirmwareType.UNKNOWN,
    val version: String? = null,
    val checksum: String? = null,
    val download: String? = null,
    val forcedFrom: Long? = null,
)
