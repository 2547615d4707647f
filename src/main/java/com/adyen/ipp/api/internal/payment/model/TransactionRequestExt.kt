package com.adyen.ipp.api.internal.payment.model

import com.adyen.ipp.api.payment.PaymentType
import com.adyen.ipp.api.payment.TransactionRequest as PaymentTransactionRequest
import com.adyen.ipp.core.api.ext.asBase64
import com.adyen.ipp.core.api.ext.decodeToString

/**
 * The payload is Base64-decoded before JSON parsing; runCatching also catches decoding errors, so
 * a malformed payload yields null too.
 */
internal val PaymentTransactionRequest.paymentType: PaymentType?
    get() = kotlin.runCatching {
        // Returns null if parsing fails or any of the objects in the chain is missing.
        NexoSerialization.json
            .decodeFromString(NexoRequestWrapper.serializer(), payload.asBase64().decodeToString())
            .saleToPOIRequest
            .paymentRequest
            ?.paymentData
            ?.paymentType
    }.getOrNull()
