/*
 * Forwards a client block to executeWithBoundService and returns the outcome untyped as Any?, so
 * callers must cast it themselves.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.api.InPersonPayments
import com.adyen.ipp.ipc.InPersonPaymentsClient
import com.github.michaelbull.result.Result

suspend fun <T> ExecuteWithBoundServiceContinuation(
    payments: InPersonPayments,
    block: suspend (InPersonPaymentsClient) -> Result<T, Throwable>
): Any? {
    return payments.executeWithBoundService(block)
}
