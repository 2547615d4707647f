/*
 * Declares an empty interface with no members to implement.
 */
package com.adyen.ipp.common;

public interface CommonMarker {
}
