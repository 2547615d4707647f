package com.adyen.ipp.attestation;

/**
 * The monitor's state that ThreatMonitorImpl, ThreatFlowCollector and ThreatMonitorJob update through state-to-state functions.
 */
public interface ConfigState {
}
