package com.adyen.ipp.pos

import com.adyen.ipp.api.InPersonPayments
import com.adyen.ipp.ipc.InPersonPaymentsClient

suspend fun <T> WithInitializedServiceContinuation(
    payments: InPersonPayments,
    block: suspend (InPersonPaymentsClient) -> T
): Any? {
    // Delegates to withInitializedService, which supplies the client to block.
    return payments.withInitializedService(block)
}
