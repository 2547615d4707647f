package com.adyen.ipp.common;

/**
 * Declares nothing, so it can act only as a type for implementers.
 */
public interface ReservedInterfaceC {
}
