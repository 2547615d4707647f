/*
 * Suspends on the static InPersonPayments.warmUp call and returns its Result.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.api.InPersonPayments

suspend fun WarmUpContinuation2(): Result<*> {
    return InPersonPayments.warmUp()
}
