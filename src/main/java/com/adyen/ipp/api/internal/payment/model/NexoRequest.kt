/*
 * Each field is bound to its capitalised Nexo name through @SerialName. The header is required,
 * while the four request fields default to null, so a caller builds the message naming only the
 * request it sends. The nested classes hold the pieces these requests refer to.
 */
package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SaleToPOIRequest of a Nexo message: its header and the one request it carries (payment,
 * reversal, diagnosis or transaction status).
 */
@Serializable
data class NexoRequest(
    @SerialName("MessageHeader")
    val messageHeader: MessageHeader,
    @SerialName("PaymentRequest")
    val paymentRequest: PaymentRequest? = null,
    @SerialName("ReversalRequest")
    val reversalRequest: ReversalRequest? = null,
    @SerialName("DiagnosisRequest")
    val diagnosisRequest: DiagnosisRequest? = null,
    @SerialName("TransactionStatusRequest")
    val transactionStatusRequest: TransactionStatusRequest? = null,
) {
    /**
     * Sale data and the transaction are required; payment data can be omitted and then defaults to
     * null.
     */
    @Serializable
    data class PaymentRequest(
        @SerialName("SaleData")
        val saleData: SaleData,
        @SerialName("PaymentTransaction")
        val paymentTransaction: PaymentTransaction,
        @SerialName("PaymentData")
        val paymentData: PaymentData? = null,
    )

    /**
     * Points at the transaction to reverse; the reason is optional text.
     */
    @Serializable
    data class ReversalRequest(
        @SerialName("OriginalPOITransaction")
        val originalPOITransaction: OriginalPOITransaction,
        @SerialName("ReversalReason")
        val reversalReason: String? = null,
    )

    /**
     * All identifiers are optional and default to null; POITransactionID is a
     * TransactionIdentifier object, not a plain string.
     */
    @Serializable
    data class OriginalPOITransaction(
        @SerialName("POITransactionID")
        val poiTransactionId: TransactionIdentifier? = null,
        @SerialName("SaleID")
        val saleId: String? = null,
        @SerialName("POIID")
        val poiId: String? = null,
    )

    /**
     * The flag is a nullable Boolean, so in the model an unset flag is distinct from false.
     */
    @Serializable
    data class DiagnosisRequest(
        @SerialName("HostDiagnosisFlag")
        val hostDiagnosisFlag: Boolean? = null,
    )

    @Serializable
    data class TransactionStatusRequest(
        @SerialName("MessageReference")
        val messageReference: MessageReference? = null,
    )

    /**
     * Identifies an earlier message for the status query; every field is optional.
     */
    @Serializable
    data class MessageReference(
        @SerialName("MessageCategory")
        val messageCategory: MessageCategory? = null,
        @SerialName("ServiceID")
        val serviceId: String? = null,
        @SerialName("SaleID")
        val saleId: String? = null,
        @SerialName("POIID")
        val poiId: String? = null,
    )
}
