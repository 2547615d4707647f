package com.adyen.ipp.api.internal.payment.usecase

import com.adyen.ipp.api.internal.payment.error.TransactionError
import com.adyen.ipp.api.internal.payment.model.TxDSLResult
import com.adyen.ipp.core.api.engine.EngineCallback
import com.github.michaelbull.result.Result

/**
 * Single-method interface, so a lambda can implement it; failures are reported as TransactionError
 * in the Result.
 */
internal fun interface ApiCallbackUseCase {

    /**
     * Performs an EngineCallback over the tx session
     *
     * @param callback the engine callback
     *
     * @return a [TxDSLResult]
     */
    suspend operator fun invoke(callback: EngineCallback): Result<TxDSLResult, TransactionError>
}
