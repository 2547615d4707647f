/*
 * Asks the bound client to warm up and returns the client's Result unchanged.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.ipc.InPersonPaymentsClient
import com.github.michaelbull.result.Result

suspend fun WarmUpLambda(client: InPersonPaymentsClient): Result<*, *> {
    return client.warmUp()
}
