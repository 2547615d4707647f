package com.adyen.ipp.attestation;

/**
 * A state of the monitor (ClearState, ReadyStateError).
 */
public interface MonitorState {
}
