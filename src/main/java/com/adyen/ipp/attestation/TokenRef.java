package com.adyen.ipp.attestation;

/**
 * A token state that StateFlowCollector collects.
 */
public interface TokenRef {
}
