/*
 * Identifies a transaction by ID and timestamp strings, serialized under the PascalCase keys
 * TransactionID and TimeStamp.
 */
package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionIdentifier(
    @SerialName("TransactionID")
    val transactionID: String,
    @SerialName("TimeStamp")
    val timeStamp: String,
)
