package com.adyen.ipp.attestation;

/**
 * The monitoring pipeline that MonitoringManagerImpl is built with.
 */
public interface MonitoringPipeline {
}
