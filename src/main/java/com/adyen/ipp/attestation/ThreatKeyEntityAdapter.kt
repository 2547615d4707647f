package com.adyen.ipp.attestation

/**
 * ThreatDao's insert adapter for ThreatKeyEntity, set by its native code.
 */
interface ThreatKeyEntityAdapter
