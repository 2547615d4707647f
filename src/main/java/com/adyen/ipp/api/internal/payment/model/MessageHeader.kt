/*
 * Models the header sent with each payment message. Kotlinx serialization maps each property to
 * the capitalized JSON key given in its SerialName.
 */
package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only deviceID has a default: it is null when its key is missing, while any other missing key
 * makes decoding fail.
 */
@Serializable
data class MessageHeader(
    @SerialName("ProtocolVersion")
    val protocolVersion: String,
    @SerialName("MessageClass")
    val messageClass: MessageClass,
    @SerialName("MessageCategory")
    val messageCategory: MessageCategory,
    @SerialName("MessageType")
    val messageType: MessageType,
    @SerialName("ServiceID")
    val serviceId: String,
    @SerialName("SaleID")
    val saleId: String,
    @SerialName("POIID")
    val poiId: String,
    @SerialName("DeviceID")
    val deviceID: String? = null,
)
