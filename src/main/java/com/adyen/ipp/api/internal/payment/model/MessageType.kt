/*
 * Marks a message as request, response or notification; each @SerialName pins its wire text.
 */
package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nexo MessageHeader.MessageType.
 */
@Serializable
enum class MessageType {
    @SerialName("Request")
    Request,
    @SerialName("Response")
    Response,
    @SerialName("Notification")
    Notification,
}
