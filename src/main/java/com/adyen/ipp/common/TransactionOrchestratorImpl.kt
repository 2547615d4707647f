/*
 * Keeps one state flow, which `state` exposes read-only, as the only record of the running
 * transaction. `currentManager` recovers the manager from the mode stored in `Processing`, not
 * from the mode handler, so a mode change during a transaction does not redirect its callbacks or
 * completion. `transactionStart` must come first: callbacks and completion made while the state is
 * `Pending` get `NotPresentStateError`, and `transactionComplete` returns the state to `Pending`
 * even when the manager throws.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.OfflineTransactionManager
import com.adyen.ipp.api.internal.payment.OnlineTransactionManager
import com.adyen.ipp.api.internal.payment.TransactionManager
import com.adyen.ipp.api.internal.payment.TransactionMode
import com.adyen.ipp.api.internal.payment.TransactionModeHandler
import com.adyen.ipp.api.internal.payment.TransactionOrchestrator
import com.adyen.ipp.api.internal.payment.TransactionStateHandler.TransactionState
import com.adyen.ipp.api.internal.payment.error.TransactionError
import com.adyen.ipp.api.internal.payment.model.PaymentInterface
import com.adyen.ipp.api.internal.payment.model.TransactionCallback
import com.adyen.ipp.api.internal.payment.model.TransactionResult
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The TransactionOrchestrator that AppContainer2 provides (through
 * TransactionOrchestratorInstanceProvider): a transaction starts with the manager of the mode that
 * TransactionModeHandler gives at that moment (the offline manager only where one is provided),
 * and its callbacks and completion go to that same manager. The state is Processing(mode) from the
 * start until the completion, or until a start fails.
 */
internal class TransactionOrchestratorImpl(
    private val onlineManager: OnlineTransactionManager,
    private val offlineManager: OfflineTransactionManager?,
    private val modeHandler: TransactionModeHandler,
    private val logger: Logger,
) : TransactionOrchestrator {

    private val mutableState = MutableStateFlow<TransactionState>(TransactionState.Pending)

    override val state: StateFlow<TransactionState> = mutableState.asStateFlow()

    override suspend fun transactionStart(
        payload: String,
        paymentInterface: PaymentInterface,
    ): Result<TransactionResult, TransactionError> {
        // A second start while one is processing is refused with `TransactionAlreadyStarted`, and
        // the running transaction's state is left as it is.
        if (mutableState.value is TransactionState.Processing) {
            return Err(TransactionError.TransactionAlreadyStarted)
        }
        // The mode is read once. The same value picks the manager and is stored in
        // `Processing(mode)`.
        val mode = modeHandler.mode.value
        val manager: TransactionManager = when (mode) {
            is TransactionMode.Online -> onlineManager
            // Without an offline manager, an offline start returns `TransactionIgnoreError` before
            // the state is touched, so it stays `Pending`.
            TransactionMode.Offline -> offlineManager
                ?: return Err(TransactionError.TransactionIgnoreError("No offline transaction manager"))
        }
        logger.d(TAG, "Transaction start in mode $mode")
        // The state is set before delegating. A callback or completion made while the manager's
        // start is still suspended therefore already finds this manager through `currentManager`.
        mutableState.value = TransactionState.Processing(mode)
        // `onFailure` passes the result on unchanged. Only an `Err` resets the state to `Pending`;
        // a success keeps `Processing` until `transactionComplete`.
        return manager.transactionStart(payload, paymentInterface).onFailure {
            mutableState.value = TransactionState.Pending
        }
    }

    override suspend fun transactionComplete(): Result<Unit, TransactionError> {
        // With no transaction processing, this returns `NotPresentStateError` and the state is not
        // changed.
        val manager = currentManager() ?: return Err(TransactionError.NotPresentStateError)
        return try {
            manager.transactionComplete()
        } finally {
            // Runs whether the manager returns `Ok` or `Err` or throws, so a later start is
            // accepted again.
            mutableState.value = TransactionState.Pending
        }
    }

    override suspend fun transactionCallback(
        callback: TransactionCallback,
    ): Result<TransactionResult, TransactionError> {
        val manager = currentManager() ?: return Err(TransactionError.NotPresentStateError)
        // Callbacks leave the state unchanged. Only completion or a failed start ends
        // `Processing`.
        return manager.transactionCallback(callback)
    }

    private fun currentManager(): TransactionManager? =
        when (val current = mutableState.value) {
            TransactionState.Pending -> null
            is TransactionState.Processing -> when (current.mode) {
                is TransactionMode.Online -> onlineManager
                // The state here is set only after a non-null offline manager was found at start.
                // A null would still give `NotPresentStateError` to the caller.
                TransactionMode.Offline -> offlineManager
            }
        }

    private companion object {
        const val TAG = "TransactionOrchestrator"
    }
}
