/*
 * Declares the transaction steps shared by the online and offline managers and the orchestrator:
 * start, callback and complete, each returning a TransactionError inside a Result instead of
 * throwing.
 */
package com.adyen.ipp.api.internal.payment

import com.adyen.ipp.api.internal.payment.error.TransactionError
import com.adyen.ipp.api.internal.payment.model.PaymentInterface
import com.adyen.ipp.api.internal.payment.model.TransactionCallback
import com.adyen.ipp.api.internal.payment.model.TransactionResult
import com.github.michaelbull.result.Result

internal interface TransactionManager {
    suspend fun transactionStart(
        payload: String,
        paymentInterface: PaymentInterface,
    ): Result<TransactionResult, TransactionError>

    /**
     * Takes no arguments, so the transaction it completes comes from the implementation's own
     * state.
     */
    suspend fun transactionComplete(): Result<Unit, TransactionError>
    suspend fun transactionCallback(callback: TransactionCallback): Result<TransactionResult, TransactionError>
}
