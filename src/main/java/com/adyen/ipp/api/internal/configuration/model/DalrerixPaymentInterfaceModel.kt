package com.adyen.ipp.api.internal.configuration.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Chosen when decoding JSON whose "namespace" field holds the value "dalrerix".
 */
@SerialName("dalrerix")
@Serializable
internal data object DalrerixPaymentInterfaceModel : ConfigurationPaymentInterfaceItemModel
