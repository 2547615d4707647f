package com.adyen.ipp.attestation

/**
 * Payment configuration that PaymentSessionManager is built with; read only by its native code.
 */
interface PaymentConfig
