package com.adyen.ipp.common;

/**
 * An empty interface; implementers gain a type and no methods.
 */
public interface ReservedInterfaceD {
}
