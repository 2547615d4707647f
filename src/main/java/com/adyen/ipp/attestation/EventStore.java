package com.adyen.ipp.attestation;

/**
 * Stored events that ThreatHelper reads an EventRecord from.
 */
public interface EventStore {
}
