package com.adyen.ipp.attestation;

/**
 * The application state that CheckActions' register and unregister actions take.
 */
public interface AppState {
}
