package com.adyen.ipp.common

import kotlinx.serialization.Serializable

/**
 * Serialized body carrying a single string field named seed.
 */
@Serializable
data class SeedResponseDto(val seed: String)
