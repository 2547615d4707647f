package com.adyen.ipp.attestation

/**
 * A stored threat row that ThreatDao inserts.
 */
interface ThreatEntity
