/*
 * Passes a transaction reversal request unchanged to the remote implementation's
 * reverseTransaction and returns whatever that suspend call yields.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.api.payment.TransactionReversalRequest
import com.adyen.ipp.ipc.InPersonPaymentsRemoteImpl

private suspend fun InPersonPaymentsRemoteImpl.reverseTransactionCall(
    reversalRequest: TransactionReversalRequest
) = reverseTransaction(
    reversalRequest
)
