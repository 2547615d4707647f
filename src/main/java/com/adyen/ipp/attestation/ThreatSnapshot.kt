package com.adyen.ipp.attestation

/**
 * The value that ThreatFlowStartLambda's flow emits from the ThreatRepository.
 */
interface ThreatSnapshot
