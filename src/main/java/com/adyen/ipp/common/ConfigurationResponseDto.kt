package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.model.ConfigurationPaymentInterfaceItemModel
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails when either key is missing.
 */
@Serializable
internal data class ConfigurationResponseDto(
    val paymentInterfaces: List<ConfigurationPaymentInterfaceItemModel>,
    val version: Int,
)
