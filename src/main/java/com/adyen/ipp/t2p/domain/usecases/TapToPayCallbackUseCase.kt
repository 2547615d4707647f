/*
 * Handles Tap To Pay engine callbacks in native code. Construction hands the transaction callback
 * use case, the callback mapper, the TxDSL mapper and the logger to a native prepare call, and a
 * native assign call applies the returned array to the new object. invoke takes an EngineCallback
 * and yields a Result of TxDSLResult or TransactionError. The Suppress annotation lets public
 * members expose less visible types.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.adyen.ipp.t2p.domain.usecases

import com.adyen.ipp.api.internal.payment.model.TxDSLResult
import com.adyen.ipp.api.internal.payment.error.TransactionError
import com.github.michaelbull.result.Result
import com.adyen.ipp.api.internal.payment.data.mapping.PaymentInterfaceCallbackMapper
import com.adyen.ipp.api.internal.payment.data.mapping.TxDSLMapper
import com.adyen.ipp.api.internal.payment.usecase.ApiCallbackUseCase
import com.adyen.ipp.api.internal.payment.usecase.TransactionCallbackUseCase
import com.adyen.ipp.core.api.engine.EngineCallback
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.t2p.engine.TapToPayCallback
import ipp_pttp.Loader

// Loads the native library when this file's class is initialized.
private val nativeLibrary: Unit = System.loadLibrary("ipp_pttp")

/**
 * Use case responsible for handling Tap To Pay engine callbacks.
 */
public class TapToPayCallbackUseCase(
    transactionCallbackUseCase: TransactionCallbackUseCase,
    paymentInterfaceCallbackMapper: PaymentInterfaceCallbackMapper<TapToPayCallback>,
    txDslMapper: TxDSLMapper,
    logger: Logger,
) : ApiCallbackUseCase {
    public lateinit var transactionCallbackUseCase: TransactionCallbackUseCase

    public lateinit var paymentInterfaceCallbackMapper: PaymentInterfaceCallbackMapper<TapToPayCallback>

    public lateinit var txDslMapper: TxDSLMapper

    public lateinit var logger: Logger

    // Inside init these names are the constructor parameters, not the same-named properties, so
    // the native call gets the caller's arguments.
    init {
        // The native library prepares and assigns the field values.
        val os = `$ipp_pttp$B4a2c98a3`(transactionCallbackUseCase, paymentInterfaceCallbackMapper, txDslMapper, logger)
        `$ipp_pttp$E4a2c98a3`(this, os)
    }

    external override suspend fun invoke(callback: EngineCallback): Result<TxDSLResult, TransactionError>

    private companion object {
        // Runs at class initialization, so the library is loaded and Loader.l has run before any
        // constructor reaches a native call; if loading throws, the class cannot be initialized.
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-5817448)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B4a2c98a3`(
            transactionCallbackUseCase: TransactionCallbackUseCase,
            paymentInterfaceCallbackMapper: PaymentInterfaceCallbackMapper<TapToPayCallback>,
            txDslMapper: TxDSLMapper,
            logger: Logger
        ): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$E4a2c98a3`(target: Any, values: Any)
    }
}
