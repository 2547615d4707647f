/*
 * Wraps the remote's connection-state query as a suspending callable that returns the remote's
 * untyped Result unchanged.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.ipc.InPersonPaymentsRemoteImpl
import com.github.michaelbull.result.Result

internal class ConnectionStateContinuation(private val remote: InPersonPaymentsRemoteImpl) {
    suspend operator fun invoke(): Result<*, *> = remote.getConnectionState()
}
