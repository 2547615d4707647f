package com.adyen.ipp.attestation;

/**
 * Holds the threat settings (ConfigData); ThreatKey is the store key of its value.
 */
public interface SettingsHolder {
    ConfigSettings a();
}
