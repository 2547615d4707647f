package com.adyen.ipp.api.internal.payment.usecase

import com.adyen.ipp.api.internal.payment.error.TransactionError
import com.adyen.ipp.api.payment.PaymentResult
import com.adyen.ipp.api.payment.TransactionReversalRequest
import com.github.michaelbull.result.Result

/**
 * This method is used to post a Refund on a payment that has already been made.
 *
 * @param transactionRequestReversal - the reversal request of the original payment to be refunded.
 *
 * @return a transaction Result
 *
 */
internal fun interface ReferencedRefundUseCase {
    /**
     * Takes the reversal request of the earlier payment, not a new payment request; the refund
     * outcome comes back as PaymentResult.
     */
    // Java implementations (native shells) declare it under this name.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("invoke_T3BZVFY")
    suspend operator fun invoke(
        transactionRequestReversal: TransactionReversalRequest
    ): Result<PaymentResult, TransactionError>
}
