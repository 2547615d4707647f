package com.adyen.ipp.common;

/**
 * Declares an empty interface that adds no methods, serving only as a type.
 */
public interface MarkerInterface {
}
