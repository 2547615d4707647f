package com.adyen.ipp.pos

import com.adyen.ipp.api.InPersonPayments
import com.adyen.ipp.ipc.InPersonPaymentsClient

suspend fun <T> ExecuteWithBoundServiceContinuation(
    payments: InPersonPayments,
    block: suspend (InPersonPaymentsClient) -> T
): Any? {
    // Delegates to executeWithBoundService, which passes the bound client to block.
    return payments.executeWithBoundService(block)
}
