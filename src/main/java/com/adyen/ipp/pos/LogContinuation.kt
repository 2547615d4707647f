/*
 * Sends one remote log entry through the client implementation and returns the Result of the send.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.core.logging.api.RemoteLog
import com.github.michaelbull.result.Result

suspend fun LogContinuation(client: InPersonPaymentsClientImpl, log: RemoteLog): Result<*, *> {
    return client.sendLog(log)
}
