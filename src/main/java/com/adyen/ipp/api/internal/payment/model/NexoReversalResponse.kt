/*
 * Reversal result carrying a payment Response and, optionally, the original transaction's POIData,
 * which may be null.
 */
package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NexoReversalResponse(
    @SerialName("Response")
    val response: NexoPaymentResponse.Response,

    @SerialName("POIData")
    val originalPOITransaction: NexoRequest.OriginalPOITransaction?,
)
