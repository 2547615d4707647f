/*
 * Serializable model pairing a required transaction identifier with an optional reconciliation ID.
 */
package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent POIReconciliationID decodes to null.
 */
@Serializable
data class POIData(
    @SerialName("POITransactionID") val poiTransactionID: TransactionIdentifier,
    @SerialName("POIReconciliationID") val poiReconciliationID: String? = null
)
