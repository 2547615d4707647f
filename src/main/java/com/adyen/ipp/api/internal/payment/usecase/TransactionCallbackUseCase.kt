package com.adyen.ipp.api.internal.payment.usecase

import com.adyen.ipp.api.internal.payment.error.TransactionError
import com.adyen.ipp.api.internal.payment.model.TransactionCallback
import com.adyen.ipp.api.internal.payment.model.TransactionResult
import com.github.michaelbull.result.Result

/**
 * Handles a transaction callback and returns the resulting transaction result.
 */
internal fun interface TransactionCallbackUseCase {
    /**
     * Suspends until the callback is handled; success yields a TransactionResult, failure a
     * TransactionError.
     */
    // Java implementations (native shells) declare it under this name.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("invoke_T3BZVFY")
    suspend operator fun invoke(callback: TransactionCallback): Result<TransactionResult, TransactionError>
}
