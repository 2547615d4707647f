/*
 * An interface with no members.
 */
package com.adyen.ipp.attestation;

public interface ThreatSignal {
}
