/*
 * Declares an empty interface, so implementing types gain no members from it.
 */
package com.adyen.ipp.common;

public interface KeysUpdateResultMarker {
}
