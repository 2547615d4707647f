package com.adyen.ipp.api.warmup

import com.github.michaelbull.result.Result

/**
 * Manages warming up the iPP device.
 */
interface WarmUpManager {
    /**
     * Set a warm up for the iPP device.
     *
     * @return Result with [WarmUpManagerError] if [warmUp] failed
     */
    suspend fun warmUp(): Result<Unit, WarmUpManagerError>

    /**
     * Function for waiting until [warmUp] finishes execution.
     */
    suspend fun waitForWarmupToFinish()

    /**
     * Warm up errors.
     */
    sealed interface WarmUpManagerError {
        /**
         * Error for when you try to [warmUp] but a previous [warmUp] is still in progress.
         */
        data object WarmUpInProgressError : WarmUpManagerError

        /**
         * Error for when you try to [warmUp] but the transaction is in progress.
         */
        data object TransactionInProgressError : WarmUpManagerError

        /**
         * Error for when [warmUp] fails to execute.
         */
        data object WarmUpFailedError : WarmUpManagerError
    }
}
