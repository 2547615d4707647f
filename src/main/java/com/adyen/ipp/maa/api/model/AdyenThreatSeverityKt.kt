/*
 * Maps each attestation-library ThreatSeverity value onto the AdyenThreatSeverity constant of the
 * same name, one to one.
 */
package com.adyen.ipp.maa.api.model

import com.adyen.ipp.attestation.ThreatSeverity

/**
 * The when has no else branch, so a new ThreatSeverity constant stops compiling until it is mapped
 * here.
 */
fun ThreatSeverity.toDomain(): AdyenThreatSeverity =
    when (this) {
        ThreatSeverity.HIDDEN -> AdyenThreatSeverity.HIDDEN
        ThreatSeverity.LOW -> AdyenThreatSeverity.LOW
        ThreatSeverity.NORMAL -> AdyenThreatSeverity.NORMAL
        ThreatSeverity.IMPORTANT -> AdyenThreatSeverity.IMPORTANT
        ThreatSeverity.CRITICAL -> AdyenThreatSeverity.CRITICAL
        ThreatSeverity.UNKNOWN -> AdyenThreatSeverity.UNKNOWN
    }
