package com.adyen.ipp.common

import com.adyen.ipp.networking.api.attestation.AttestationKeyWarmUp

/**
 * Owner of the payment's transport (observed by PaymentStateObserver) and of the attestation key
 * warm-up (run by AttestationWarmUpSuspendLambda).
 */
interface PaymentController {
    val transport: Any

    val attestationKeyWarmUp: AttestationKeyWarmUp
}
