/*
 * Performs the same reversal forwarding as the remote-implementation version, but on
 * InPersonPaymentsClient through an explicit receiver.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.api.payment.TransactionReversalRequest
import com.adyen.ipp.ipc.InPersonPaymentsClient

private suspend fun InPersonPaymentsClient.reverseTransactionCall(
    reversalRequest: TransactionReversalRequest
) = this.reverseTransaction(reversalRequest)
