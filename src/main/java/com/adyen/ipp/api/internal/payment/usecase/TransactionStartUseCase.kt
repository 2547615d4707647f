package com.adyen.ipp.api.internal.payment.usecase

import com.adyen.ipp.api.internal.payment.error.TransactionError
import com.adyen.ipp.api.internal.payment.model.PaymentInterface
import com.adyen.ipp.api.internal.payment.model.TransactionResult
import com.github.michaelbull.result.Result

/**
 * This method is used to pass the Initial Transaction Information to the EngineDSL
 *
 * @param payload - The transaction payload.
 * @param paymentInterface - the interface meant for the payment actions
 *
 * @return a transaction Result
 *
 */
internal fun interface TransactionStartUseCase {
    /**
     * Payload arrives as a raw String; the interface fixes no format, so checking it falls to
     * implementations.
     */
    // Java implementations (native shells) declare it under this name.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("invoke_ta8aW1Q")
    suspend operator fun invoke(
        payload: String,
        paymentInterface: PaymentInterface
    ): Result<TransactionResult, TransactionError>
}
