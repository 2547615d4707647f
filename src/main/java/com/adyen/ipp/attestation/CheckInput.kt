package com.adyen.ipp.attestation

/**
 * Input of a Check's process call (PaymentSessionManager, PaymentMethodHandler).
 */
interface CheckInput
