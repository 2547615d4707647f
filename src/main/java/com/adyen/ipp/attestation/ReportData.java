package com.adyen.ipp.attestation;

/**
 * Serialised through CompanionSerializer's serializer.
 */
public interface ReportData {
}
