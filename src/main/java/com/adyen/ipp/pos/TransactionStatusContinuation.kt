/*
 * Hands a transaction status request unchanged to the remote implementation's
 * queryTransactionStatus and returns whatever that suspend call yields.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.api.payment.TransactionStatusRequest
import com.adyen.ipp.ipc.InPersonPaymentsRemoteImpl

private suspend fun InPersonPaymentsRemoteImpl.queryTransactionStatusCall(
    statusRequest: TransactionStatusRequest
) = queryTransactionStatus(statusRequest)
