/*
 * Suspends on the static InPersonPayments.clearSession call and returns its Result unchanged.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.api.InPersonPayments

suspend fun ClearSessionContinuation(): Result<*> {
    return InPersonPayments.clearSession()
}
