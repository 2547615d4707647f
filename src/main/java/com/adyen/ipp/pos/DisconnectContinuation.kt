/*
 * Wraps the remote's disconnect call as a suspending callable, returning whatever Result the
 * remote reports.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.ipc.InPersonPaymentsRemoteImpl
import com.github.michaelbull.result.Result

internal class DisconnectContinuation(private val remote: InPersonPaymentsRemoteImpl) {
    suspend operator fun invoke(): Result<*, *> = remote.disconnect()
}
