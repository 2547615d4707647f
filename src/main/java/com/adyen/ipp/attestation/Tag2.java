package com.adyen.ipp.attestation;

/**
 * Declares no methods, so AttestationTokenManager implements it without obligations.
 */
public interface Tag2 {
}
