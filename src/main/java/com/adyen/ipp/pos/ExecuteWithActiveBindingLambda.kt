/*
 * Runs a caller block against an already bound client, after logging the call and marking
 * initialization as successful.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.api.InPersonPayments
import com.adyen.ipp.api.initialization.InitializationState
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.ipc.InPersonPaymentsClient

suspend fun ExecuteWithActiveBindingLambda(payments: InPersonPayments, block: suspend (InPersonPaymentsClient) -> Any?, client: InPersonPaymentsClient): Any? {
    payments.logger.d("IPP.InPersonPayments", "Execute method with active remote service binding.")
    // The success state is emitted before block runs, so it is published whatever block later
    // returns or throws.
    InPersonPayments.initializationState.emit(InitializationState.SuccessfulInitialization)
    return block(client)
}
