package com.adyen.ipp.attestation

/**
 * How serious a threat is as the attestation layer grades it; maa maps each level to its
 * AdyenThreatSeverity (toDomain).
 */
enum class ThreatSeverity {
    HIDDEN,
    LOW,
    NORMAL,
    IMPORTANT,
    CRITICAL,
    UNKNOWN,
}
