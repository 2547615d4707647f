package com.adyen.ipp.attestation;

/**
 * The target that a BoundFunction is bound to.
 */
public interface Target {
}
