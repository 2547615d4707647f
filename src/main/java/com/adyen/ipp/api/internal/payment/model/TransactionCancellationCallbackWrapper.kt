package com.adyen.ipp.api.internal.payment.model

/**
 * A wrapper for a [TransactionCallback] that carries the [CancelReason] of the transaction.
 */
internal data class TransactionCancellationCallbackWrapper(
    val wrappedCallback: TransactionCallback,
    val reason: CancelReason,
) : TransactionCallback
