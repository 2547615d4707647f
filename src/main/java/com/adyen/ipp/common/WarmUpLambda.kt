package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.TransactionStateHandler
import com.adyen.ipp.api.warmup.WarmUpManager
import com.adyen.ipp.core.logging.api.e
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.toErrorIf
import com.github.michaelbull.result.toErrorUnless
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one warm up on the manager, returning Ok or the reason it did not run or failed.
 */
internal class WarmUpLambda(
    private val manager: WarmUpManagerImpl,
) : suspend (CoroutineScope) -> Result<Unit, WarmUpManager.WarmUpManagerError> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit, WarmUpManager.WarmUpManagerError> {
        // Pending means no transaction. Any Processing state blocks the warm up.
        val transactionInProgress = when (manager.stateHandler.handler.state.value) {
            TransactionStateHandler.TransactionState.Pending -> false
            is TransactionStateHandler.TransactionState.Processing -> true
        }
        var claimed = false
        val initial: Result<Boolean, WarmUpManager.WarmUpManagerError> = Ok(transactionInProgress)
        // The transaction check comes first, so no warm up is claimed during a payment. The state
        // is set back to WarmUpIdle after every outcome of a warm up that this call claimed.
        return initial
            .toErrorIf({ it }) { WarmUpManager.WarmUpManagerError.TransactionInProgressError }
            .map { manager.state.compareAndSet(WarmUpIdle, WarmUpRunning).also { claimed = it } }
            // A failed compare-and-set means another warm up already runs
            .toErrorUnless({ it }) { WarmUpManager.WarmUpManagerError.WarmUpInProgressError }
            .andThen {
                // Runner errors are logged with their message and collapsed to WarmUpFailedError.
                manager.localeSettings.warmUp().mapError { error ->
                    manager.logger.e("WarmUpManager", "Warm Up Failed: `${error.reason}`")
                    WarmUpManager.WarmUpManagerError.WarmUpFailedError
                }
            }
            .also { if (claimed) manager.state.value = WarmUpIdle }
    }
}
