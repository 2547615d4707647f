/*
 * Binds the remote payments service once the lifecycle owner is resumed, logs the outcome, and
 * fails the coroutine when the bind call reports false.
 */
package com.adyen.ipp.pos

import androidx.lifecycle.withResumed
import com.adyen.ipp.api.InPersonPayments
import com.adyen.ipp.core.logging.api.e
import com.adyen.ipp.core.logging.api.i

suspend fun BindServiceLambda(payments: InPersonPayments): Unit {
    // withResumed suspends until the lifecycle reaches RESUMED, then runs this block
    // synchronously.
    payments.lifecycleOwner.lifecycle.withResumed {
        val bound = InPersonPayments.serviceClient.handleIntent(payments.applicationContext, payments.authServiceIntent)
        val logger = payments.logger
        if (!bound) {
            logger.e("IPP.InPersonPayments", "Remote service binding failed.")
            // error throws IllegalStateException, so the success log below runs only when bound is
            // true.
            error("System bind returned false.")
        }
        logger.i("IPP.InPersonPayments", "Remote service binding executed.")
    }
}
