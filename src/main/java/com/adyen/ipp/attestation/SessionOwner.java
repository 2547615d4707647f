package com.adyen.ipp.attestation;

/**
 * Owner of a SessionToken.
 */
public interface SessionOwner {
}
