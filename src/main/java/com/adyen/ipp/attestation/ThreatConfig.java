/*
 * A marker interface with no members; MonitoringManagerImpl's constructor takes one.
 */
package com.adyen.ipp.attestation;

public interface ThreatConfig {
}
