package com.adyen.ipp.attestation

/**
 * Stored threats that AttestationManager and ThreatFlowStartLambda read.
 */
interface ThreatRepository
