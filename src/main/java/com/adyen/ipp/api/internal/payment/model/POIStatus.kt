/*
 * Carries a communication OK flag and a global status string.
 */
package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both keys are required when decoding.
 */
@Serializable
data class POIStatus(
    @SerialName("CommunicationOKFlag") val communicationOKFlag: Boolean,
    @SerialName("GlobalStatus") val globalStatus: String
)
