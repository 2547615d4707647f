/*
 * Calls disconnect on the client implementation and returns its Result as is.
 */
package com.adyen.ipp.pos

import com.github.michaelbull.result.Result

suspend fun ServiceCallContinuation(client: InPersonPaymentsClientImpl): Result<*, *> {
    return client.disconnect()
}
