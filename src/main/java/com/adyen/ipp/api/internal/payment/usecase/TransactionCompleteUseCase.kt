package com.adyen.ipp.api.internal.payment.usecase

import com.adyen.ipp.api.internal.payment.error.TransactionError
import com.github.michaelbull.result.Result

internal fun interface TransactionCompleteUseCase {

    /**
     * Performs a complete flow
     */
    suspend operator fun invoke(): Result<Unit, TransactionError>
}
