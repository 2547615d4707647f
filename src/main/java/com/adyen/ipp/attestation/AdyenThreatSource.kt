package com.adyen.ipp.attestation

/**
 * Source of the AdyenThreat values that ThreatEvaluator checks.
 */
interface AdyenThreatSource
