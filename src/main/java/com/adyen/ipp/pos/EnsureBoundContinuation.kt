/*
 * Delegates to ensureServiceBound on the given instance and returns that Result as is.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.api.InPersonPayments
import com.github.michaelbull.result.Result

suspend fun EnsureBoundContinuation(payments: InPersonPayments): Result<*, *> {
    return payments.ensureServiceBound()
}
