package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Domain model for host status information.
 */
@Serializable
data class HostStatus(
    @SerialName("IsReachableFlag") val isReachableFlag: Boolean,
    @SerialName("AcquirerID") val acquirerID: String
)
