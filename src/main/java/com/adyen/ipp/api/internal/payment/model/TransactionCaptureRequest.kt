/*
 * Carries only the transaction state string for a capture request.
 */
package com.adyen.ipp.api.internal.payment.model

internal data class TransactionCaptureRequest(
    val state: String,
)
