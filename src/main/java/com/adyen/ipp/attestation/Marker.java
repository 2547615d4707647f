/*
 * Empty interface: implementing it adds no methods and no behaviour.
 */
package com.adyen.ipp.attestation;

public interface Marker {
}
