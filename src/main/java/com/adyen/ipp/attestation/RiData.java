package com.adyen.ipp.attestation;

/**
 * Serialised through RiCompanion's serializer.
 */
public interface RiData {
}
