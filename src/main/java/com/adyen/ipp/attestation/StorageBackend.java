package com.adyen.ipp.attestation;

/**
 * The storage that StorageProvider provides from.
 */
public interface StorageBackend {
}
