package com.adyen.ipp.attestation

/**
 * A stored threat key row that ThreatDao inserts.
 */
interface ThreatKeyEntity
