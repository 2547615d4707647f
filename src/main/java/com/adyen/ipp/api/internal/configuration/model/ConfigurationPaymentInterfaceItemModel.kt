/*
 * Decoded polymorphically: the JSON "namespace" field picks which implementing model to build.
 */
package com.adyen.ipp.api.internal.configuration.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("namespace")
sealed interface ConfigurationPaymentInterfaceItemModel
