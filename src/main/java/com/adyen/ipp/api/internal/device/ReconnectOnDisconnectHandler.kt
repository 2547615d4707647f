/*
 * Declares a start and stop pair of listening calls; the interface itself enforces no order or
 * state.
 */
package com.adyen.ipp.api.internal.device

internal interface ReconnectOnDisconnectHandler {
    fun startListening()

    fun stopListening()
}
