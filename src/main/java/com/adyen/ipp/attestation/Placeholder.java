/*
 * Final class with no members beyond the implicit public no-argument constructor.
 */
package com.adyen.ipp.attestation;

public final class Placeholder {
}
