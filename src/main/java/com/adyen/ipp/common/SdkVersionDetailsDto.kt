package com.adyen.ipp.common

import kotlinx.serialization.Serializable

/**
 * Property names become the serialized keys, so renaming one changes the format.
 */
@Serializable
data class SdkVersionDetailsDto(
    val expiryDate: String,
    val platform: String,
    val version: String,
)
