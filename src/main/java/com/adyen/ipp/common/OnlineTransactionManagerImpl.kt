/*
 * Implements OnlineTransactionManager with every method external: starting a transaction from a
 * payload and payment interface, handling a transaction callback, and completing a transaction.
 * Construction passes all seven dependencies to a native builder that returns a state array. A
 * second native call then receives this instance and that array. No Kotlin statement stores the
 * constructor arguments. The helper methods take an explicit ContinuationImpl and return Any?,
 * which is the shape of a suspend call that may return the suspended marker instead of a value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.ConfigurationHandler
import com.adyen.ipp.api.internal.payment.CheckoutPosRepository
import com.adyen.ipp.api.internal.payment.OnlineTransactionManager
import com.adyen.ipp.api.internal.payment.PaymentInterfaceConfigValuesProvider
import com.adyen.ipp.api.internal.payment.error.TransactionError
import com.adyen.ipp.api.internal.payment.model.PaymentInterface
import com.adyen.ipp.api.internal.payment.model.TransactionCallback
import com.adyen.ipp.api.internal.payment.model.TransactionResult
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorageHandler
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper
import ipp_pc.Loader
import com.github.michaelbull.result.Result
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OnlineTransactionManagerImpl(
    traceParentHelper: TraceParentPspReferenceRepositoryHelper,
    checkoutRepository: CheckoutPosRepository,
    transactionStorage: TransactionRecordStorageHandler,
    configurationHandler: ConfigurationHandler,
    configValuesProvider: PaymentInterfaceConfigValuesProvider?,
    transactionTracker: PaymentInterfaceHandler,
    logger: Logger
) : OnlineTransactionManager {
    /**
     * No Kotlin statement assigns these lateinit properties, and the constructor parameters of the
     * same names are not stored by Kotlin code. Reading any of them while it is unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var traceParentHelper: TraceParentPspReferenceRepositoryHelper
    lateinit var checkoutRepository: CheckoutPosRepository
    lateinit var transactionStorage: TransactionRecordStorageHandler
    lateinit var configurationHandler: ConfigurationHandler
    /**
     * Nullable and starting as null, matching the nullable constructor parameter, so code using it
     * has to handle its absence.
     */
    var configValuesProvider: PaymentInterfaceConfigValuesProvider? = null
    lateinit var transactionTracker: PaymentInterfaceHandler
    lateinit var logger: Logger

    /**
     * Starts as null and is not set by any Kotlin code here.
     */
    @JvmField
    var transactionContext: SyncTransaction? = null

    init {
        // Native code completes the construction.
        val state = `$ipp_pc$B36d7198c`(
            traceParentHelper,
            checkoutRepository,
            transactionStorage,
            configurationHandler,
            configValuesProvider,
            transactionTracker,
            logger
        )
        // Called last in init, after the builder, with this instance and the array the builder
        // produced.
        `$ipp_pc$E36d7198c`(this, state)
    }

    /**
     * The ContinuationImpl-taking helpers return either a value or the suspended marker, so a
     * caller must check for the marker before using the result.
     */
    external fun handleError(
        error: TransactionError,
        transactionContext: SyncTransaction,
        continuation: ContinuationImpl
    ): Any?

    external fun handleResult(
        transactionResult: TransactionResult,
        transactionContext: SyncTransaction,
        transactionCallback: TransactionCallback,
        continuation: ContinuationImpl
    ): Any?

    external fun storeResult(
        transactionResult: TransactionResult,
        continuation: ContinuationImpl
    ): Any?

    external fun processReference(
        pendingTransaction: PendingTransaction,
        reference: TransactionStorageHandler.TransactionReference<*>,
        continuation: ContinuationImpl
    ): Any?

    external fun processOutcome(
        outcome: String,
        continuation: ContinuationImpl
    ): Any?

    external override suspend fun transactionCallback(
        callback: TransactionCallback,
    ): Result<TransactionResult, TransactionError>

    /**
     * Returns Ok(Unit) or a TransactionError; there is no result payload to read.
     */
    external override suspend fun transactionComplete(): Result<Unit, TransactionError>

    external override suspend fun transactionStart(
        payload: String,
        paymentInterface: PaymentInterface,
    ): Result<TransactionResult, TransactionError>

    companion object {
        // Runs once when the class loads, before init can reach the native builder.
        init {
            Loader.l(1731660951)
        }

        // Returns the array that init passes, unchanged, to the second native call.
        @JvmStatic
        private external fun `$ipp_pc$B36d7198c`(
            p0: TraceParentPspReferenceRepositoryHelper,
            p1: CheckoutPosRepository,
            p2: TransactionRecordStorageHandler,
            p3: ConfigurationHandler,
            p4: PaymentInterfaceConfigValuesProvider?,
            p5: PaymentInterfaceHandler,
            p6: Logger
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$E36d7198c`(p0: Any?, p1: Any?)
    }
}
