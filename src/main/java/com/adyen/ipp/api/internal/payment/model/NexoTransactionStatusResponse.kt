/*
 * Maps a transaction status reply onto kotlinx.serialization types, whose JSON keys come from
 * SerialName rather than property names.
 */
package com.adyen.ipp.api.internal.payment.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response has no default and must be present, while RepeatedMessageResponse defaults to null, so
 * decoding succeeds when that key is absent.
 */
@Serializable
data class NexoTransactionStatusResponse(
    @SerialName("Response")
    val response: NexoPaymentResponse.Response,
    @SerialName("RepeatedMessageResponse")
    val repeatedMessageResponse: RepeatedMessageResponse? = null
) {
    @Serializable
    data class RepeatedMessageResponse(
        @SerialName("MessageHeader")
        val messageHeader: MessageHeader,
        @SerialName("RepeatedResponseMessageBody")
        val repeatedResponseMessageBody: RepeatedResponseMessageBody
    )

    /**
     * Both bodies default to null, and nothing requires exactly one of them to be set.
     */
    @Serializable
    data class RepeatedResponseMessageBody(
        @SerialName("PaymentResponse")
        val paymentResponse: NexoPaymentResponse? = null,
        @SerialName("ReversalResponse")
        val reversalResponse: NexoReversalResponse? = null
    )
}
