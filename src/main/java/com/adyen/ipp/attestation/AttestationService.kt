package com.adyen.ipp.attestation

/**
 * Configuration that PaymentMethodHandler is built with; read only by its native code.
 */
interface AttestationService
