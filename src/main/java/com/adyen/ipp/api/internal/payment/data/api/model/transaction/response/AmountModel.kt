/*
 * Serializable amount; neither field has a default, so decoding fails unless both are present.
 */
package com.adyen.ipp.api.internal.payment.data.api.model.transaction.response

import kotlinx.serialization.Serializable

@Serializable
data class AmountModel(
    val currency: String,
    val value: Long,
)
