package com.adyen.ipp.api.internal.payment.usecase

import com.adyen.ipp.api.internal.payment.error.TransactionError
import com.github.michaelbull.result.Result

internal fun interface TransactionCompleteUseCase {

    /**
     * Performs a complete flow
     */
    // Java implementations (native shells) declare it under this name.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("invoke_Zyo9ksc")
    suspend operator fun invoke(): Result<Unit, TransactionError>
}
