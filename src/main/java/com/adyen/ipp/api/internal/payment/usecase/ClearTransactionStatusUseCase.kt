/*
 * Public suspending entry point that takes no input and returns nothing.
 */
package com.adyen.ipp.api.internal.payment.usecase

fun interface ClearTransactionStatusUseCase {
    suspend operator fun invoke()
}
