package com.adyen.ipp.maa.api.model

/**
 * How serious a detected threat is, from HIDDEN (not shown) to CRITICAL; UNKNOWN when the
 * detection gives no known level.
 */
enum class AdyenThreatSeverity {
    HIDDEN,
    LOW,
    NORMAL,
    IMPORTANT,
    CRITICAL,
    UNKNOWN,
}
