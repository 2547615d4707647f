@file:OptIn(ExperimentalSerializationApi::class)

package com.adyen.ipp.common

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/**
 * Serialized body carrying a single string field named seed.
 */
@Serializable
data class SeedResponseDto(@JvmField val seed: String) {
    /**
     * The constructor of SeedResponseDtoSerializer: bit 0 of seenMask tells whether seed was read.
     */
    constructor(seenMask: Int, seed: String?) : this(
        seed?.takeIf { seenMask and 1 != 0 }
            ?: throw MissingFieldException("seed", "com.adyen.ipp.configuration.data.remote.model.SeedResponseDto"),
    )
}
