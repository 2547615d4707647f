/*
 * Declares one suspending entry point that cancels a transaction for one of four cancellation
 * modes and returns either a TxDSLResult or a TransactionError.
 */
package com.adyen.ipp.api.internal.payment.usecase

import com.adyen.ipp.api.internal.payment.error.TransactionError
import com.adyen.ipp.api.internal.payment.model.TxDSLResult
import com.github.michaelbull.result.Result

internal fun interface CancelTransactionUseCase {

    /**
     * Sealed, so a when over these modes, such as toCallbackModel, has to cover all four and needs
     * no else branch.
     */
    sealed interface CancellationMode {
        data object UserCancel : CancellationMode {
            override fun toString() = "UserCancel"
        }
        data object UserTimeout : CancellationMode {
            override fun toString() = "UserTimeout"
        }
        data object InterfaceError : CancellationMode {
            override fun toString() = "InterfaceError"
        }
        data object SecurityCancel : CancellationMode {
            override fun toString() = "SecurityCancel"
        }
    }

    suspend operator fun invoke(cancellationMode: CancellationMode): Result<TxDSLResult, TransactionError>
}
