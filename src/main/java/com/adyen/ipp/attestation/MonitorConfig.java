package com.adyen.ipp.attestation;

/**
 * The monitoring configuration that MonitorDependencies holds.
 */
public interface MonitorConfig {
}
