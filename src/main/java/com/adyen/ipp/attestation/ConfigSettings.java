package com.adyen.ipp.attestation;

/**
 * The settings that ConfigData holds.
 */
public interface ConfigSettings {
}
