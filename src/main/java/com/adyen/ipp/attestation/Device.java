package com.adyen.ipp.attestation;

/**
 * The device that CheckActions' device actions take.
 */
public interface Device {
}
