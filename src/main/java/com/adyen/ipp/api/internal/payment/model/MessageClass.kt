/*
 * Serializes as Service, Device or Event through the explicit @SerialName on each constant.
 */
package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nexo MessageHeader.MessageClass.
 */
@Serializable
enum class MessageClass {
    @SerialName("Service")
    Service,
    @SerialName("Device")
    Device,
    @SerialName("Event")
    Event,
}
