package com.adyen.ipp.attestation;

/**
 * A threat event, serialised through ThreatEventCompanion's serializer.
 */
public interface ThreatEvent {
}
