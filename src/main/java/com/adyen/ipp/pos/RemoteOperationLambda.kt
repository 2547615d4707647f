/*
 * Disconnects the given IPC client and returns the Result from disconnect unchanged.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.ipc.InPersonPaymentsClient
import com.github.michaelbull.result.Result

suspend fun RemoteOperationLambda(client: InPersonPaymentsClient): Result<*, *> {
    return client.disconnect()
}
