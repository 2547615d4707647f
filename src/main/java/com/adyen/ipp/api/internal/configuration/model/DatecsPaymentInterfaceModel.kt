/*
 * Holds Datecs payment interface settings as one kind of configuration payment interface item,
 * read and written with kotlinx.serialization.
 */
package com.adyen.ipp.api.internal.configuration.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The serial name "datecs" marks this type in polymorphic data, and both fields default to null,
 * so the input may leave out either one.
 */
@Serializable
@SerialName("datecs")
@JsonClassDiscriminator("namespace")
data class DatecsPaymentInterfaceModel(
    val versions: List<DatecsPaymentInterfaceFirmwareModel>? = null,
    val eccdhV2SupportNyc1AppVersion: String? = null,
) : ConfigurationPaymentInterfaceItemModel {
}
