package com.adyen.ipp.attestation;

/**
 * The request data that an ApiService call sends.
 */
public interface RequestData {
}
