/*
 * An empty interface that declares no methods.
 */
package com.adyen.ipp.common;

public interface Tag2 {
}
