package com.adyen.ipp.attestation;

/**
 * The configuration payload that ConfigWrapper and JsonConfig take.
 */
public interface ConfigPayload {
}
