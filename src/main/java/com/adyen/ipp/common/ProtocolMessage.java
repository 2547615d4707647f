/*
 * Marks message types as serializable and exposes ConfigSerializers.INSTANCE as the constant
 * Companion.
 */
package com.adyen.ipp.common;

import kotlinx.serialization.Serializable;

@Serializable
public interface ProtocolMessage {

    ConfigSerializers Companion = ConfigSerializers.INSTANCE;

}
