/*
 * Pairs a finished flag with a transaction state string for completion.
 */
package com.adyen.ipp.api.internal.payment.model

internal data class TransactionCompleteRequest(
    val finished: Boolean,
    val state: String,
)
