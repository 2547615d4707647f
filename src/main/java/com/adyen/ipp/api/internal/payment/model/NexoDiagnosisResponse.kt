/*
 * Holds a decoded diagnosis reply: the Response block reused from NexoPaymentResponse, the POI
 * status, and a required, possibly empty, list of host statuses.
 */
package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NexoDiagnosisResponse(
    @SerialName("Response")
    val response: NexoPaymentResponse.Response,
    @SerialName("POIStatus")
    val poiStatus: POIStatus,
    @SerialName("HostStatus")
    val hostStatus: List<HostStatus>
)
