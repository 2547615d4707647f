/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package com.adyen.ipp.networking;

public interface EventListener {

}
