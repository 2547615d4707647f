package com.adyen.ipp.common;

/**
 * An interface with no methods; implementing it adds only a type.
 */
public interface ReservedInterfaceB {
}
