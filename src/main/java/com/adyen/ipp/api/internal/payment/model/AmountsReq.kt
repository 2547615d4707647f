/*
 * Request body carrying an amount and its currency, serialized with capitalized JSON keys.
 */
package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AmountsReq(
    @SerialName("Currency") val currency: String,
    @SerialName("RequestedAmount") val requestedAmount: Double
)
