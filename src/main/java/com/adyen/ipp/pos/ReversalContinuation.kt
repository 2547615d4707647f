/*
 * Performs a transaction reversal through InPersonPayments.performReversal and returns a
 * standard-library Result rather than the two-parameter kind.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.api.InPersonPayments
import com.adyen.ipp.api.payment.TransactionReversalRequest

internal class ReversalContinuation {
    suspend operator fun invoke(request: TransactionReversalRequest): Result<*> =
        with(InPersonPayments) { performReversal(request) }
}
