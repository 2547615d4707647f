package com.adyen.ipp.attestation;

/**
 * The session that a CheckoutPosService is built with; read by its native code.
 */
public interface Session {
}
