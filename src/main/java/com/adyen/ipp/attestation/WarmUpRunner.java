package com.adyen.ipp.attestation;

/**
 * Runs the warm-up that MonitoringManagerImpl starts.
 */
public interface WarmUpRunner {
}
