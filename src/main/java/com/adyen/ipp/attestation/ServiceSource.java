package com.adyen.ipp.attestation;

/**
 * The source that ServiceProvider2, SourceProvider and StateProvider provide from.
 */
public interface ServiceSource {
}
