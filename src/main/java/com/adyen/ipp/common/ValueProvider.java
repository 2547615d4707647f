/*
 * A single-method interface that supplies one string value on demand.
 */
package com.adyen.ipp.common;

public interface ValueProvider {

   String getValue();
}
