package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.model.ConfigurationResourceTagItemModel
import kotlinx.serialization.Serializable

/**
 * Both fields have no default, so decoding fails when either is missing.
 */
@Serializable
internal data class ConfigurationResourcesResponseDto(
    val version: Int,
    val resources: List<ConfigurationResourceTagItemModel>
)
