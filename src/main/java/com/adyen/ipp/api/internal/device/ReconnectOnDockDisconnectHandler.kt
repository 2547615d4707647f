/*
 * Declares the same start and stop listening pair as a separate interface type.
 */
package com.adyen.ipp.api.internal.device

internal interface ReconnectOnDockDisconnectHandler {
    fun startListening()

    fun stopListening()
}
