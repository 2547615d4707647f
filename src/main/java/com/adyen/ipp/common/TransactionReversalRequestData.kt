/*
 * Parcelable holder that implements TransactionReversalRequest with a single string payload.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.payment.TransactionReversalRequest
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionReversalRequestData(
    override val payload: String,
) : TransactionReversalRequest {
    companion object
}
