/*
 * Cancels the ongoing Tap To Pay transaction through native code. The transaction callback use
 * case and the TxDSL mapper pass through a native prepare call at construction, and a native
 * assign call applies the result to the new object. invoke takes a CancellationMode and returns a
 * Result of TxDSLResult or TransactionError.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.adyen.ipp.t2p.domain.usecases

import com.adyen.ipp.api.internal.payment.model.TxDSLResult
import com.adyen.ipp.api.internal.payment.error.TransactionError
import com.github.michaelbull.result.Result
import com.adyen.ipp.api.internal.payment.data.mapping.TxDSLMapper
import com.adyen.ipp.api.internal.payment.usecase.CancelTransactionUseCase
import com.adyen.ipp.api.internal.payment.usecase.TransactionCallbackUseCase
import ipp_pttp.Loader

/**
 * Use case responsible for cancelling the ongoing Tap To Pay transaction.
 */
public class TapToPayCancelTransactionUseCase(
    transactionCallbackUseCase: TransactionCallbackUseCase,
    txDslMapper: TxDSLMapper,
) : CancelTransactionUseCase {
    public lateinit var transactionCallbackUseCase: TransactionCallbackUseCase

    public lateinit var txDslMapper: TxDSLMapper

    init {
        // The native library prepares and assigns the field values.
        val os = `$ipp_pttp$Bc55ce96c`(transactionCallbackUseCase, txDslMapper)
        // An exception thrown by either native call propagates out of the constructor.
        `$ipp_pttp$Ec55ce96c`(this, os)
    }

    external override suspend fun invoke(mode: CancelTransactionUseCase.CancellationMode): Result<TxDSLResult, TransactionError>

    private companion object {
        init {
            System.loadLibrary("ipp_pttp")
            // Each class passes its own fixed constant here, always after the library load has
            // returned.
            Loader.l(1960911341)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bc55ce96c`(
            transactionCallbackUseCase: TransactionCallbackUseCase,
            txDslMapper: TxDSLMapper
        ): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Ec55ce96c`(target: Any, values: Any)
    }
}
