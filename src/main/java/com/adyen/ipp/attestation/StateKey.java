package com.adyen.ipp.attestation;

/**
 * The key of the pipeline state that ModelTransform.applyTo updates.
 */
public interface StateKey {
}
