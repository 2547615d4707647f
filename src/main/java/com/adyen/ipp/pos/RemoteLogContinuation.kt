/*
 * Forwards one remote log entry to the remote's sendLog when invoked and returns the resulting
 * untyped Result.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.core.logging.api.RemoteLog
import com.adyen.ipp.ipc.InPersonPaymentsRemoteImpl
import com.github.michaelbull.result.Result

internal class RemoteLogContinuation(private val remote: InPersonPaymentsRemoteImpl) {
    suspend operator fun invoke(log: RemoteLog): Result<*, *> = remote.sendLog(log)
}
