package com.adyen.ipp.api.internal.payment.data.api.model.transaction.nexo

import kotlinx.serialization.Serializable

/**
 * @param data Response data string.
 * @param success Indicates if the api call was successful or a failure.
 */
@Serializable
data class NexoApiResultModel(
    val data: String,
    val success: Boolean,
)
