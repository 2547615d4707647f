/*
 * Turns an error raised during a Tap To Pay operation into a PaymentResult, in native code. The
 * logger, the PSP reference helper and the error response generator go through a native prepare
 * call at construction, and a native assign call applies the result to the new object. invoke
 * receives the error condition, the request, the current result and a timestamp, and returns a
 * PaymentResult rather than a Result wrapper.
 */
package com.adyen.ipp.t2p.domain.usecases

import com.adyen.ipp.api.internal.payment.error.ErrorCondition
import com.adyen.ipp.api.internal.payment.error.ErrorResponseGenerator
import com.adyen.ipp.api.internal.payment.usecase.ErrorCallbackUseCase
import com.adyen.ipp.api.payment.PaymentResult
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper
import ipp_pttp.Loader
import java.time.Instant

// Loads the native library when this file's class is initialized.
private val nativeLibrary: Unit = System.loadLibrary("ipp_pttp")

/**
 * Use case responsible for handling errors that arise from Tap To Pay operations.
 */
public class TapToPayErrorUseCase(
    logger: Logger,
    pspReferenceHelper: TraceParentPspReferenceRepositoryHelper,
    errorResponseGenerator: ErrorResponseGenerator,
) : ErrorCallbackUseCase {
    public lateinit var logger: Logger

    public lateinit var pspReferenceHelper: TraceParentPspReferenceRepositoryHelper

    public lateinit var errorResponseGenerator: ErrorResponseGenerator

    init {
        // The native library prepares and assigns the field values.
        val os = `$ipp_pttp$Bf58d4c0d`(logger, pspReferenceHelper, errorResponseGenerator)
        `$ipp_pttp$Ef58d4c0d`(this, os)
    }

    // Suspends, so it must be called from a coroutine; the Instant is passed through as given,
    // with no conversion on the Kotlin side.
    external override suspend fun invoke(
        errorCondition: ErrorCondition,
        request: TransactionRequest,
        transactionResult: PaymentResult,
        time: Instant,
    ): PaymentResult

    private companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(2057887494)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bf58d4c0d`(
            logger: Logger,
            helper: TraceParentPspReferenceRepositoryHelper,
            generator: ErrorResponseGenerator
        ): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Ef58d4c0d`(target: Any, values: Any)
    }
}
