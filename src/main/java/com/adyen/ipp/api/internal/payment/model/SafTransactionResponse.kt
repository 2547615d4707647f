/*
 * Internal value type that carries a single non-null pspReference string.
 */
package com.adyen.ipp.api.internal.payment.model

internal data class SafTransactionResponse(
        val pspReference: String
)
