package com.adyen.ipp.attestation

/**
 * ThreatDao's insert adapter for ThreatEntity, set by its native code.
 */
interface ThreatEntityAdapter
