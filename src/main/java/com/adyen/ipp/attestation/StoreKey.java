package com.adyen.ipp.attestation;

/**
 * The key under which a value of type T is stored (ThreatKey, AttestationTokenKey).
 */
public interface StoreKey<T> {
    String getKey();
}
