/*
 * Internal immutable request holding a creation instant, a payload namespace and payload data,
 * plus an optional payment interface that defaults to null.
 */
package com.adyen.ipp.api.internal.payment.model

import java.time.Instant

internal data class SafTransactionRequest(
        val creationDate: Instant,
        val payloadNamespace: String,
        val payloadData: String,
        val paymentInterface: PaymentInterface? = null
)
