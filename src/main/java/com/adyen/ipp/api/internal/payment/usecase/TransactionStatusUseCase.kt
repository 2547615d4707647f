package com.adyen.ipp.api.internal.payment.usecase

import com.adyen.ipp.api.payment.TransactionStatusRequest
import com.adyen.ipp.api.payment.TransactionStatusResult
import com.github.michaelbull.result.Result

/**
 * This use case is used to request the current status of a transaction.
 *
 * @param request - The transaction status request.
 *
 * @return a [TransactionStatusResult], or an error
 */
interface TransactionStatusUseCase {
    /**
     * Public, and unlike the other use cases reports failure as any Throwable, not a
     * TransactionError.
     */
    // Java implementations (native shells) declare it under this name.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("invoke_T3BZVFY")
    suspend operator fun invoke(
        request: TransactionStatusRequest
    ): Result<TransactionStatusResult, Throwable>
}
