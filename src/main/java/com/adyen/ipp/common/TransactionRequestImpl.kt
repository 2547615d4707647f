package com.adyen.ipp.common

import com.adyen.ipp.api.payment.TransactionRequest
import kotlinx.parcelize.Parcelize

/**
 * The [TransactionRequest] that TransactionRequest.create builds: the Base64 of the Nexo request.
 */
@Parcelize
data class TransactionRequestImpl(
    override val payload: String,
) : TransactionRequest
