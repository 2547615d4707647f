/*
 * An abstract class with no members or state, used only as a type.
 */
package com.adyen.ipp.attestation;

public abstract class ThreatRecord {
}
