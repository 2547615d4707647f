package com.adyen.ipp.attestation;

/**
 * Owner of the native call that StateFlowCollector resumes on each TokenRef.
 */
public interface AttestationTokenMonitor {
}
