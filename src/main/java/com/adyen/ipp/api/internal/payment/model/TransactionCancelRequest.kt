/*
 * Pairs a transaction state string with the CancelReason for cancelling it.
 */
package com.adyen.ipp.api.internal.payment.model

internal data class TransactionCancelRequest(
    val state: String,
    val reason: CancelReason,
)
