package com.adyen.ipp.attestation;

/**
 * Supplies a lazily made result (ResultProvider).
 */
public interface ResultSupplier {
}
