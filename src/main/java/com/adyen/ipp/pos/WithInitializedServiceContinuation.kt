/*
 * Runs a client block through withInitializedService on the given instance and returns the outcome
 * as Any? for the caller to cast.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.api.InPersonPayments
import com.adyen.ipp.ipc.InPersonPaymentsClient
import com.github.michaelbull.result.Result

suspend fun <T> WithInitializedServiceContinuation(
    payments: InPersonPayments,
    block: suspend (InPersonPaymentsClient) -> Result<T, Throwable>
): Any? {
    return payments.withInitializedService(block)
}
