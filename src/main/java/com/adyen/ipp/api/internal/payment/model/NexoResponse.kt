/*
 * Models a Nexo response: a required message header plus optional payment, reversal, diagnosis and
 * transaction-status bodies, each mapped to its JSON key.
 */
package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Each body defaults to null, so JSON without that key still decodes; any number of bodies,
 * including none, may be set.
 */
@Serializable
data class NexoResponse(
    @SerialName("MessageHeader") val messageHeader: MessageHeader,
    @SerialName("PaymentResponse") val paymentResponse: NexoPaymentResponse? = null,
    @SerialName("ReversalResponse") val reversalResponse: NexoReversalResponse? = null,
    @SerialName("DiagnosisResponse") val diagnosisResponse: NexoDiagnosisResponse? = null,
    @SerialName("TransactionStatusResponse") val transactionStatusResponse: NexoTransactionStatusResponse? = null
)
