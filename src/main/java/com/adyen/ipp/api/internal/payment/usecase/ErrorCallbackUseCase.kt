package com.adyen.ipp.api.internal.payment.usecase

import com.adyen.ipp.api.internal.payment.error.ErrorCondition
import com.adyen.ipp.api.payment.PaymentResult
import com.adyen.ipp.api.payment.TransactionRequest
import java.time.Instant

/**
 * UseCase to post error callbacks
 */
interface ErrorCallbackUseCase {

    /**
     * Reports a result if the current transaction fails
     *
     * @param errorCondition : the condition that has raised the error
     * @param transactionRequest : the transaction request
     * @param nexoResult : the already provided response
     * @param date : the current date
     *
     * @return a transaction Result for that error
     */
    suspend operator fun invoke(
        errorCondition: ErrorCondition,
        transactionRequest: TransactionRequest,
        nexoResult: PaymentResult,
        date: Instant = Instant.now()
    ) : PaymentResult
}
