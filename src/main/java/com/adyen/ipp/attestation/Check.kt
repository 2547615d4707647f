@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.attestation

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * A named check on the checkout (PaymentSessionManager, PaymentMethodHandler): whether it applies
 * (null when it can't tell) and the suspending process call.
 */
interface Check {
    fun isSupported(checkout: CheckoutPosService): Boolean?

    fun process(input: CheckInput, continuation: ContinuationImpl): Any?

    fun getName(): String
}
