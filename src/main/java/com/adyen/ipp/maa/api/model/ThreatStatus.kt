package com.adyen.ipp.maa.api.model

/**
 * Whether a detected threat is still present on the device.
 */
enum class ThreatStatus {
    ACTIVE,
}
