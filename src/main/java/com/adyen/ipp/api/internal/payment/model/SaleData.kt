/*
 * Serializable sale details with a required transaction identifier and two optional strings
 * written under the keys SaleReferenceID and SaleToAcquirerData.
 */
package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both optional fields default to null, so callers may leave them out.
 */
@Serializable
data class SaleData(
    @SerialName("SaleTransactionID")
    val saleTransactionID: TransactionIdentifier,
    @SerialName("SaleReferenceID")
    val saleReferenceID: String? = null,
    @SerialName("SaleToAcquirerData")
    val saleToAcquirerData: String? = null
)
