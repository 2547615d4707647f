/*
 * Starts a Tap To Pay transaction in native code for a request and session id. Construction passes
 * the disgrace period use case, the transaction start use case, the TxDSL mapper and the
 * installation id repository to a native prepare call, and a native assign call applies the
 * returned array to the new object. start returns Any?, so the result type is not checked at
 * compile time.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.adyen.ipp.t2p.domain.usecases

import com.adyen.ipp.api.internal.payment.data.mapping.TxDSLMapper
import com.adyen.ipp.api.internal.payment.usecase.DisgracePeriodUseCase
import com.adyen.ipp.api.internal.payment.usecase.TransactionStartUseCase
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.networking.api.authentication.domain.InstallationIdRepository
import ipp_pttp.Loader

/**
 * Contains the work needed to start a transaction via Tap To Pay.
 */
public class TapToPayStartTransactionUseCaseImpl(
    disgracePeriodUseCase: DisgracePeriodUseCase,
    transactionStartUseCase: TransactionStartUseCase,
    txDslMapper: TxDSLMapper,
    installationIdRepository: InstallationIdRepository,
) : TapToPayStartTransactionUseCase {
    public lateinit var disgracePeriodUseCase: DisgracePeriodUseCase

    public lateinit var transactionStartUseCase: TransactionStartUseCase

    public lateinit var txDslMapper: TxDSLMapper

    public lateinit var installationIdRepository: InstallationIdRepository

    /**
     * Inside init these names are the constructor parameters, which shadow the same-named lateinit
     * properties, so the native call sees the caller's values.
     */
    init {
        // The native library prepares and assigns the field values.
        val os = `$ipp_pttp$Bc7fdb84e`(disgracePeriodUseCase, transactionStartUseCase, txDslMapper, installationIdRepository)
        `$ipp_pttp$Ec7fdb84e`(this, os)
    }

    external override suspend fun start(request: TransactionRequest, sessionId: String): Any?

    private companion object {
        init {
            System.loadLibrary("ipp_pttp")
            // Runs after the library load, once per class initialization.
            Loader.l(477170877)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bc7fdb84e`(
            disgracePeriodUseCase: DisgracePeriodUseCase,
            transactionStartUseCase: TransactionStartUseCase,
            txDslMapper: TxDSLMapper,
            installationIdRepository: InstallationIdRepository
        ): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$Ec7fdb84e`(target: Any, values: Any)
    }
}
