package com.adyen.ipp.attestation;

/**
 * Reads token timestamps for AttestationTokenManager.
 */
public interface TokenReader {
}
