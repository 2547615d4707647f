/*
 * An empty interface with no methods; implementing it adds no behaviour.
 */
package com.adyen.ipp.common;

public interface UnusedMarker {}
