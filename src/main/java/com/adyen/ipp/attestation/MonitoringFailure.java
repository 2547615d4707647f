package com.adyen.ipp.attestation;

/**
 * A monitoring failure, serialised through ErrorCompanion's serializer.
 */
public interface MonitoringFailure {
}
