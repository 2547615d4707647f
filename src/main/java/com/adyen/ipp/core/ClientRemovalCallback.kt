/*
 * Drops a client id's entry from the client's pending callbacks when invoked, ignoring the error
 * argument.
 */
package com.adyen.ipp.core

import com.adyen.ipp.core.api.android.ipc.CoroutineMessengerClient
import kotlin.jvm.internal.Ref

internal class ClientRemovalCallback(
    private val clientIdRef:  Ref.ObjectRef<Int?>,
    private val client: CoroutineMessengerClient
) : Function1<Throwable?, Unit> {
    override fun invoke(error: Throwable?) {
        // Read at call time, so an id set after construction counts; a still-null id removes
        // nothing.
        val clientId = this.clientIdRef.element
        if (clientId != null) {
            this.client.pendingCallbacks.remove(clientId)
        }
    }
}
