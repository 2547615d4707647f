/*
 * Request body pairing one polymorphically serialized callback with a state string.
 */
package com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback

import kotlinx.serialization.Serializable

@Serializable
internal data class TransactionCallbackRequest(
    val callback: TransactionCallbackDto,
    val state: String,
)
