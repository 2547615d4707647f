/*
 * A serializable record of an SDK version's expiry date, platform and version, all held as
 * strings. A secondary constructor rebuilds it from decoded values and rejects any field that was
 * not read.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package com.adyen.ipp.common

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

@Serializable
data class SdkVersionDetailsDto(
    @JvmField val expiryDate: String,
    @JvmField val platform: String,
    @JvmField val version: String,
) {
    /**
     * The constructor of SdkVersionDetailsDtoSerializer: bit i of seenMask tells whether element i
     * was read; all three are required.
     */
    constructor(seenMask: Int, expiryDate: String?, platform: String?, version: String?) : this(
        expiryDate?.takeIf { seenMask and 1 != 0 } ?: throw MissingFieldException("expiryDate", SERIAL_NAME),
        platform?.takeIf { seenMask and 2 != 0 } ?: throw MissingFieldException("platform", SERIAL_NAME),
        version?.takeIf { seenMask and 4 != 0 } ?: throw MissingFieldException("version", SERIAL_NAME),
    )

    /**
     * SERIAL_NAME only labels the MissingFieldException. Example: seenMask 5 (bits 1 and 4) keeps
     * expiryDate and version but throws for platform; a set bit with a null value also throws.
     */
    companion object {
        private const val SERIAL_NAME = "com.adyen.ipp.configuration.data.remote.model.SdkVersionDetailsDto"
    }
}
