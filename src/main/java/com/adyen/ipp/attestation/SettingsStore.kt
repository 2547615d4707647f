package com.adyen.ipp.attestation

/**
 * Settings storage that PaymentSessionManager is built with; read only by its native code.
 */
interface SettingsStore
