package com.adyen.ipp.common;

/**
 * Declares no members, so it serves only as a type tag for implementing classes.
 */
public interface Marker2 {
}
