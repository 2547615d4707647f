package com.adyen.ipp.attestation;

/**
 * The source that ThreatSettingsStore reads its settings from.
 */
public interface SettingsSource {
}
