package com.adyen.ipp.attestation

/**
 * One pipeline execution; ThreatPipelineLambda waits for the one whose id it was given.
 */
interface Execution {
    val id: Long
}
