/*
 * An empty interface; it declares no members for implementers to provide.
 */
package com.adyen.ipp.attestation;

public abstract interface ThreatObserver {
}
